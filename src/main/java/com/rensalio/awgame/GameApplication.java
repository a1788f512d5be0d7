/*
 * Application subclass that creates the WeChat API object and registers the app id with it at
 * startup; getInstance() casts the base instance, so it fails unless this class is the running
 * application.
 */
package com.rensalio.awgame;

import com.jiatao.baselibrary.BaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class GameApplication extends BaseApplication {
    /**
     * WeChat app id; a placeholder until the game's own is filled in.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI wxApi;

    public static GameApplication getInstance() {
        return (GameApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        // Runs first so the base instance is already set while WeChat setup runs.
        super.onCreate();
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        wxApi.registerApp(WX_APP_ID);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
