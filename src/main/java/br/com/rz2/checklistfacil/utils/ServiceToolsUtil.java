/*
 * Checks whether a service runs by listing running services through the application context's
 * ActivityManager and matching class names exactly; with no ActivityManager it answers false.
 */
package br.com.rz2.checklistfacil.utils;

import android.app.ActivityManager;
import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;

public class ServiceToolsUtil {

    /**
     * Whether a service of this app with that class name is running.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(String serviceClassName) {
        ActivityManager manager = (ActivityManager) MyApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE puts no practical cap on how many services are listed.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClassName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
