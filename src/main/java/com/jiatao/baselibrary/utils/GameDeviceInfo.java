/*
 * Reads the app's own package facts: name, version name and version code come from the
 * PackageManager entry for the context's package, and the channel comes from scanning the
 * installed APK's zip entries. Each call looks the package up afresh; nothing is cached.
 */
package com.jiatao.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Facts about the installed package.
 */
public final class GameDeviceInfo {
    private static final String CHANNEL_PREFIX = "META-INF/channel_";

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is rethrown unchecked, so callers of the three getters never
            // handle a checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static String getPackageName(Context context) {
        return getPackageInfo(context).packageName;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getVersionCode(Context context) {
        // The int version code is returned as text, e.g. 1 becomes "1".
        return String.valueOf(getPackageInfo(context).versionCode);
    }

    /**
     * The text after "channel_" in the name of the APK's META-INF/channel_ entry; "" when there is none.
     */
    public static String getChannelByFile(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_PREFIX)) {
                    // The first matching entry in zip order wins; e.g. "META-INF/channel_a#b"
                    // yields "a#b".
                    return name.substring(CHANNEL_PREFIX.length());
                }
            }
        } catch (IOException e) {
            // An unreadable APK is logged and falls through to the empty result.
            LogUtil.e("channel: " + e);
        }
        return "";
    }
}
