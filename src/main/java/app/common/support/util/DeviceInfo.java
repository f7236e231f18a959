/*
 * Reads the app's version name from the package manager, reaching it through the App singleton
 * because no Context is passed in.
 */
package app.common.support.util;

import android.content.pm.PackageManager;

import auld.pasate.typical.App;

/**
 * Facts about the installed app.
 */
public class DeviceInfo {

    /** The versionName of the manifest, or "" when it can't be read. */
    public static String getVersionName() {
        try {
            App app = App.getInstance();
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            // A manifest without a versionName gives null, which is turned into "" so callers need
            // no null check.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
