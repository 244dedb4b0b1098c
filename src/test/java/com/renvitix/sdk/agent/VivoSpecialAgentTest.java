/*
 * Checks the Vivo special agent. Init must turn the exit dialog on and tell the game, and
 * callEnterGame must pass userInfo's role fields to VivoUnionSDK.reportRoleInfo. The back key's
 * dialog must either cancel, or finish the activity and kill the process.
 */
package com.renvitix.sdk.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;

import com.chillyroomsdk.sdkbridge.BasePlayerActivity;
import com.chillyroomsdk.sdkbridge.config.UserInfo;
import com.chillyroomsdk.sdkbridge.report.BaseSpecialAgent;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class VivoSpecialAgentTest
{
    private Activity activity;

    private BaseSpecialAgent agent;

    @Before
    public void start()
    {
        // Cleared before init so the first test proves that init sets the flag, rather than a
        // leftover from another test.
        BasePlayerActivity.canShowExitDialog = false;
        UnityPlayer.messages.clear();
        activity = Robolectric.buildActivity(BasePlayerActivity.class).setup().get();
        agent = BasePlayerActivity.specialAgent;
        agent.init("{}");
    }

    @Test
    public void initAllowsTheExitDialog()
    {
        assertTrue(BasePlayerActivity.canShowExitDialog);
        assertEquals(Arrays.asList("SpecialAgent.recvSdkInitSuccess: "), UnityPlayer.messages);
    }

    @Test
    public void enterGameReportsTheRoleToVivo()
    {
        // userInfo is static and shared, so the test writes the role straight into it before
        // callEnterGame reads it.
        UserInfo info = BasePlayerActivity.userInfo;
        info.RoleId = "r1";
        info.RoleLevel = "12";
        info.RoleName = "Ink";
        info.ServerId = "s1";
        info.ServerName = "East";

        // Each userInfo field must land in the matching VivoRoleInfo field.
        agent.callEnterGame();

        VivoRoleInfo role = VivoUnionSDK.roleInfo;
        assertEquals(Arrays.asList("r1", "12", "Ink", "s1", "East"), Arrays.asList(
                role.roleId, role.roleLevel, role.roleName, role.serverId, role.serverName));
    }

    @Test
    public void backOpensTheExitDialogThatCancelsOrExits()
    {
        // Back opens the dialog because init set the flag. Cancel must leave the activity running
        // and the process alive, and idling runs the work the click posted before the checks.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // A second back opens a new dialog, fetched again as the latest one. Exit must finish the
        // activity and kill this process.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
