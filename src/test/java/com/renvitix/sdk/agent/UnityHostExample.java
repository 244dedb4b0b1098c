/*
 * Drives every agent entry point once, in the order a game would: init, login, a purchase, the
 * history query, then the exit dialog. It asserts nothing, so it passes as long as no step throws.
 */
package com.renvitix.sdk.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.chillyroomsdk.sdkbridge.BasePlayerActivity;
import com.chillyroomsdk.sdkbridge.config.UserInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Plays the game's part against the agents that the activity starts from the manifest.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
    @Test
    public void playTheGame()
    {
        BasePlayerActivity activity = Robolectric.buildActivity(BasePlayerActivity.class).setup().get();
        // userInfo is static, so these values stay in place for the agents to read later, for
        // example at callEnterGame.
        UserInfo user = BasePlayerActivity.userInfo;
        user.UserId = "player-1";
        user.RoleId = "role-1";
        user.RoleLevel = "1";
        user.RoleName = "Inkling";
        user.ServerId = "1";
        user.ServerName = "First";

        BasePlayerActivity.accountAgent.init("{}");
        BasePlayerActivity.payAgent.init("{}");
        BasePlayerActivity.specialAgent.init("{}");

        // Signing in first makes VivoUnionSDK.login answer with this account's token instead of a
        // cancel.
        VivoUnionSDK.signIn("Player One", "player-1");
        BasePlayerActivity.accountAgent.callLogin("{}");
        BasePlayerActivity.accountAgent.callLoginConfirmSuccess("{}", "{}");

        // No pay result is set, so payV2 answers PAY_UNPAID and keeps no order, and the later
        // history query finds nothing from this run. The cast is needed because the history call
        // exists only on VivoPayAgent.
        BasePlayerActivity.payAgent.callPay("order-1", "gems_60", "60 Gems", "6.00",
                "{\"notifyUrl\":\"https://localhost/notify\",\"appId\":\"inkvasion\",\"sign\":\"signed\"}");
        ((VivoPayAgent) BasePlayerActivity.payAgent).callGetHistoryOrders("player-1");

        BasePlayerActivity.specialAgent.callEnterGame();
        // specialAgent.init set canShowExitDialog, so back opens the exit dialog. The negative
        // button cancels, and idling the main looper runs what the click posted.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
