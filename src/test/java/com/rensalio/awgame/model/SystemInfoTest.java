/*
 * Tests SystemInfo, a singleton filled from the package, the device and the installed APK's
 * channel entry. Each test clears the singleton's static instance by reflection, so getInstance()
 * builds a new object and rereads its inputs; the helper writes a one-entry zip, points the
 * application's sourceDir at it and resets again.
 */
package com.rensalio.awgame.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.jiatao.baselibrary.LibraryStorage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() {
        // Without this, a SystemInfo built by an earlier test would be reused.
        ReflectionHelpers.setStaticField(SystemInfo.class, "instance", null);
    }

    /** A fresh SystemInfo, read from an installed APK whose channel entry is the given one. */
    private SystemInfo withApkEntry(String entry) throws Exception {
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry(entry));
        }
        // The channel is read from the APK at sourceDir, so repointing it changes the channel the
        // next instance sees.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        reset();
        return SystemInfo.getInstance();
    }

    @Test
    public void readsPackageDeviceAndChannel() throws Exception {
        SystemInfo info = withApkEntry("META-INF/channel_a#b");
        assertEquals("com.rensalio.hwgame.ldw 1.0.0 1 android", info.packageName + " " + info.gameVersion
                + " " + info.gameVersionCode + " " + info.os);
        assertEquals(Build.MANUFACTURER + Build.MODEL + Build.VERSION.RELEASE,
                info.deviceType + info.deviceVersion + info.osVersion);
        // The channel text splits on "#": "a#b" gives uid a and suid b, while "a" gives a and an
        // empty suid.
        assertEquals("a/b", info.uid + "/" + info.suid);
        info = withApkEntry("META-INF/channel_a");
        assertEquals("a/", info.uid + "/" + info.suid);
        // Three parts, or no channel entry at all, leave both ids empty.
        for (String entry : new String[] {"META-INF/channel_a#b#c", "META-INF/MANIFEST.MF"}) {
            info = withApkEntry(entry);
            assertEquals("/", info.uid + "/" + info.suid);
        }
    }

    @Test
    public void firstInstallFlagLastsUntilTheMarkerIsWritten() {
        // isFirst stays "1" until setHasFirst writes the marker file under LibraryStorage.dir;
        // after that even a rebuilt instance reports "0".
        assertEquals("1", SystemInfo.getInstance().isFirst);
        SystemInfo.getInstance().setHasFirst();
        assertEquals("0", SystemInfo.getInstance().isFirst);
        assertTrue(new File(LibraryStorage.dir, "YOUR_APP_KEY").exists());
        reset();
        assertEquals("0", SystemInfo.getInstance().isFirst);
    }
}
