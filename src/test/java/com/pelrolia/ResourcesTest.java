/*
 * Packages the app's manifest and resources with aapt once before the tests, then checks the dump
 * of that package: each public field of R's nested classes must appear with the same id and name,
 * and the C2D_MESSAGE permission must be declared.
 */
package com.pelrolia;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResourcesTest {
    static String aapt(String arguments) throws Exception {
        // Splits on single spaces, so no argument may contain a space; stderr is merged so aapt's
        // errors appear in the assertion message.
        Process process = new ProcessBuilder(("aapt " + arguments).split(" ")).redirectErrorStream(true).start();
        var output = new String(process.getInputStream().readAllBytes());
        // A nonzero exit fails the test and shows the captured output.
        assertTrue(output, process.waitFor() == 0);
        return output;
    }

    @BeforeClass
    public static void pack() throws Exception {
        // -f overwrites any earlier target/resources.ap_, so each run checks a fresh package.
        aapt("package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_");
    }

    @Test
    public void packageKeepsTheIdsOfR() throws Exception {
        var dump = aapt("dump resources target/resources.ap_");
        for (var type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                // %08x zero-pads the id to eight hex digits, so the id 0x10 becomes 0x00000010.
                var entry = String.format("0x%08x com.pelrolia:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, dump.contains(entry));
            }
        }
    }

    @Test
    public void packageDeclaresItsPermission() throws Exception {
        assertTrue(aapt("dump permissions target/resources.ap_").contains("permission: " + Manifest.permission.C2D_MESSAGE));
    }
}
