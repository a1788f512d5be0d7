/*
 * onCreate passes the launching intent to the application's WeChat API, which calls back into
 * onResp on this activity. A successful login with a non-empty code sends that code as the
 * "WECHAT_CODE" extra to GameActivity or PlayActivity. The target is chosen by matching the auth
 * state to that class's simple name.
 */
package com.rensalio.hwgame.ldw.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.rensalio.awgame.GameApplication;
import com.rensalio.awgame.activity.GameActivity;
import com.rensalio.awgame.activity.PlayActivity;
import com.jiatao.baselibrary.utils.ShowMessageUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives results handed back by WeChat and closes itself after handling any result.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * These constants alias the SDK command types, so the switch cases can be compared against
     * resp.getType().
     */
    private static final int RETURN_MSG_TYPE_LOGIN = ConstantsAPI.COMMAND_SENDAUTH;
    private static final int RETURN_MSG_TYPE_SHARE = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;

    /**
     * This activity is kept as a Context for ShowMessageUtils and for the Intents it starts.
     */
    private Context activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before handleIntent, because onResp uses it.
        activity = this;
        GameApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only cancel, denial and success are handled; any other result just closes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // The failure message appears only for login; a cancelled or denied share closes
                // silently.
                if (RETURN_MSG_TYPE_LOGIN == resp.getType()) {
                    ShowMessageUtils.show(activity, "微信登录失败");
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // 用户同意
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        String code = authResp.code;
                        // A null or empty code launches nothing; this break leaves only the inner
                        // switch.
                        if (TextUtils.isEmpty(code)) {
                            ShowMessageUtils.show(activity, "获取授权信息失败");
                            finish();
                            break;
                        }
                        // For example, state "PlayActivity" sends the code to PlayActivity; any
                        // other state launches nothing but still finishes.
                        if (authResp.state.equals(GameActivity.class.getSimpleName())) {
                            Intent intent = new Intent(activity, GameActivity.class);
                            intent.putExtra("WECHAT_CODE", code);
                            startActivity(intent);
                        } else if (authResp.state.equals(PlayActivity.class.getSimpleName())) {
                            Intent intent = new Intent(activity, PlayActivity.class);
                            intent.putExtra("WECHAT_CODE", code);
                            startActivity(intent);
                        }

                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
                // Without this break, control would fall into the outer default.
                break;
            default:
                finish();
                break;
        }
    }
}
