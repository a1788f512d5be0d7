/*
 * Tests WXEntryActivity by sending it responses the way WeChat does: the SDK's MMessageActV2
 * launches the entry activity, the test builds that activity from the captured intent, then checks
 * what it started or toasted. Login results with a code go to the activity named by the response's
 * state; refusals and empty codes toast; share and mini-program results finish without a toast.
 */
package com.rensalio.hwgame.ldw.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.rensalio.awgame.activity.GameActivity;
import com.rensalio.awgame.activity.PlayActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends resp as WeChat does; checks WXEntryActivity finished and returns what it started. */
    private Intent deliver(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token entry makes the bundle look like one sent by WeChat itself.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Under Robolectric the started intent is only recorded, so it is taken here and replayed
        // into a built WXEntryActivity.
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).create().get();
        // Every response type must finish the entry activity, whatever else it does.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static SendAuth.Resp login(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        return resp;
    }

    @Test
    public void loginDeliversTheCodeToTheActivityNamedByState() {
        for (Class<?> target : new Class<?>[] {GameActivity.class, PlayActivity.class}) {
            Intent started = deliver(login(BaseResp.ErrCode.ERR_OK, "c1", target.getSimpleName()));
            // State "GameActivity" resolves to GameActivity, and the code arrives as the
            // WECHAT_CODE extra.
            assertEquals(target.getName(), started.getComponent().getClassName());
            assertEquals("c1", started.getStringExtra("WECHAT_CODE"));
        }
        // A state naming no known activity starts nothing.
        assertNull(deliver(login(BaseResp.ErrCode.ERR_OK, "c3", "Other")));
    }

    @Test
    public void refusedLoginShowsAToast() {
        // A cancelled login and a successful one with an empty code both start nothing but show
        // different toasts.
        assertNull(deliver(login(BaseResp.ErrCode.ERR_USER_CANCEL, null, "GameActivity")));
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(deliver(login(BaseResp.ErrCode.ERR_OK, "", "GameActivity")));
        assertEquals("获取授权信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndOtherResultsFinishSilently() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        deliver(resp);
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        deliver(resp);
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        deliver(resp);
        deliver(new WXLaunchMiniProgram.Resp());
        // No toast appears for share results, including cancels and send failures, or for
        // mini-program results.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
