/*
 * Reports the device as rooted when either check passes: the build tags contain "test-keys", or
 * any listed su path exists. The tag check runs first, so the file checks are skipped when it
 * passes.
 */
package br.com.rz2.checklistfacil.utils;

import android.os.Build;

import java.io.File;

/**
 * Signs that the device is rooted: a test-keys build or an su binary on the usual paths.
 */
public class RootUtil {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
    };

    public static boolean isDeviceRooted() {
        return hasTestKeys() || hasSuBinary();
    }

    private static boolean hasTestKeys() {
        String tags = Build.TAGS;
        // Null tags count as no test keys, so the check falls through to the file paths.
        return tags != null && tags.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        // The loop stops at the first path that exists; a file there counts even if it cannot be
        // run.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
