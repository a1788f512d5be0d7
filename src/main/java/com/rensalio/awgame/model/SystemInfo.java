/*
 * Builds one shared, lazily created record of game, device and channel identifiers that the rest
 * of the app reads through public string fields. The first getInstance call fills the fields once,
 * through initSystemInfo, from fixed literals, GameDeviceInfo lookups and Build constants. The
 * channel string is split into uid and suid. isFirst comes from whether a marker file exists, and
 * setHasFirst creates that file so later launches report "0".
 */
package com.rensalio.awgame.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jiatao.baselibrary.BaseApplication;
import com.jiatao.baselibrary.LibraryStorage;
import com.jiatao.baselibrary.utils.GameDeviceInfo;
import com.jiatao.baselibrary.utils.LogUtil;

import java.io.File;
import java.io.IOException;

public final class SystemInfo {
    /**
     * volatile makes a thread that sees a non-null instance also see the fields that
     * initSystemInfo wrote before the assignment.
     */
    private static volatile SystemInfo instance = null;

    private SystemInfo() {

    }

    /**
     * 获取实例
     */
    public static final SystemInfo getInstance() {
        if (instance == null) {
            synchronized (SystemInfo.class) {
                // The second null check under the lock stops two threads that both passed the
                // first check from each building an instance.
                if (instance == null) {
                    // The instance is filled in a local variable and published only afterwards, so
                    // no other thread can get a half-initialised object.
                    SystemInfo info = new SystemInfo();
                    info.initSystemInfo();
                    instance = info;
                }
            }
        }
        return instance;
    }

    /**
     * Unlike the other strings, userID starts as null, and this class never assigns it.
     */
    public String userID;
    /**
     * 游戏ID
     */
    public String gameID = "";

    /**
     * 游戏名称
     */
    public String gameName = "";

    /**
     * 在虎玩平台的唯一key标识
     */
    public String appKey = "";

    /**
     * 渠道号
     */
    public String uid = "";

    /**
     * 子渠道号
     */
    public String suid = "";

    /**
     * 是否是第一次安装
     *
     * <p>
     * 值：1=第一次
     * </p>
     * <p>
     * 是否取决于是否存在以appKey命名的文件
     * </p>
     */
    public String isFirst = "";

    /**
     * 移动设备唯一ID
     */
    public String deviceID = "";

    /**
     * 应用包名
     */
    public String packageName = "";

    /**
     * 版本
     * <p>
     * 注：比如 1.3.4.5
     * </p>
     */
    public String gameVersion = "";

    /**
     * 版本代码
     */
    public String gameVersionCode = "";

    /**
     * 设备型号
     */
    public String deviceType = "";

    /**
     * 设备版本
     */
    public String deviceVersion = "";

    /**
     * 操作系统
     */
    public String os = "";

    /**
     * 操作系统版本
     */
    public String osVersion = "";

    /**
     * MAC地址
     */
    public String mac = "";

    /**
     * 移动设备国际身份码
     */
    public String imei = "";

    /**
     * Android id
     */
    public String androidID = "";

    public ShareInfo cacheShareInfo;

    /**
     * Called only from getInstance, inside the lock, so it runs at most once per process; mac,
     * imei, androidID and deviceID are not set here and stay "".
     */
    private void initSystemInfo() {
        Context context = BaseApplication.getInstance().getApplicationContext();
        gameID = "YOUR_GAME_ID";
        appKey = "YOUR_APP_KEY";
        gameName = "乱斗之王红包版";
        packageName = GameDeviceInfo.getPackageName(context);
        gameVersion = GameDeviceInfo.getVersionName(context);
        gameVersionCode = GameDeviceInfo.getVersionCode(context);
        deviceType = Build.MANUFACTURER;
        deviceVersion = Build.MODEL;
        os = "android";
        osVersion = Build.VERSION.RELEASE;
        // isFirst is "1" until setHasFirst leaves a marker file under LibraryStorage.dir.
        readIsFirst();

        // "100#205" gives uid "100" and suid "205", and "100" gives uid "100". "1#2#3" splits into
        // three parts and "100#" into one, so both leave uid and suid as "".
        String channel = GameDeviceInfo.getChannelByFile(context);
        if (!TextUtils.isEmpty(channel)) {
            if (channel.contains("#")) {
                String channelName[] = channel.split("#");
                if (channelName.length == 2) {
                    uid = channelName[0];
                    suid = channelName[1];
                    LogUtil.d("uid:" + uid + "  suid:" + suid);
                }
            } else {
                uid = channel;
            }
        }

    }

    /**
     * Only whether the file exists matters; its contents are never read.
     */
    private void readIsFirst() {
        File file = new File(LibraryStorage.dir, "YOUR_APP_KEY");
        if (file.exists()) {
            isFirst = "0";
        } else {
            isFirst = "1";
        }
    }

    public void setHasFirst() {
        // The field turns "0" at once, even if creating the file below fails.
        isFirst = "0";
        File file = new File(LibraryStorage.dir);
        // The directory chain is created if needed, and the result of mkdirs is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
        File marker = new File(file, "YOUR_APP_KEY");
        if (!marker.exists()) {
            // The loop makes at most five attempts and stops at the first successful create; an
            // IOException is logged and ends the attempts.
            for (int i = 0; i < 5; i++) {
                try {
                    if (marker.createNewFile()) break;
                } catch (IOException ex) {
                    LogUtil.e(ex.getLocalizedMessage());
                    break;
                }
            }
        }
    }
}
