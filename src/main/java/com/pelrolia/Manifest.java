package com.pelrolia;

public final class Manifest {

  /**
   * Lowercase nested name gives the reference form Manifest.permission.C2D_MESSAGE.
   */
  public static final class permission {
    /** Permission to use Google Cloud Messaging */
    public static final String C2D_MESSAGE = "com.pelrolia.gcm.permission.C2D_MESSAGE";
  }
}
