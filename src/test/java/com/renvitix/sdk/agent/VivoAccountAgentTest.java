/*
 * Checks the Vivo account agent against VivoUnionSDK. Init must agree to privacy and tell the
 * game, and login must give the token or fail on cancel. The login confirm must report code "0",
 * and logouts from both the game and Vivo must reach the game.
 */
package com.renvitix.sdk.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.chillyroomsdk.sdkbridge.BasePlayerActivity;
import com.chillyroomsdk.sdkbridge.account.BaseAccountAgent;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VivoAccountAgentTest
{
    private Activity activity;

    private BaseAccountAgent agent;

    @Before
    public void start()
    {
        // messages is static and init sends to it, so it is cleared before the activity and init
        // run.
        UnityPlayer.messages.clear();
        activity = Robolectric.buildActivity(BasePlayerActivity.class).setup().get();
        agent = BasePlayerActivity.accountAgent;
        agent.init("{}");
    }

    @Test
    public void initAgreesPrivacyAndTellsTheGame()
    {
        assertSame(activity, VivoUnionSDK.privacyAgreedActivity);
        assertEquals(Arrays.asList("AccountAgent.recvSdkInitSuccess: "), UnityPlayer.messages);
    }

    @Test
    public void loginGivesTheTokenOrFailsWhenCancelled()
    {
        // While signed out, login takes the cancel path and must send recvLoginFail. After signIn
        // it must send recvLogin carrying the fresh token.
        VivoUnionSDK.signOut();
        // signOut itself triggers recvLogout through the account callback, so the list is cleared
        // after it.
        UnityPlayer.messages.clear();
        agent.callLogin("{}");
        String token = VivoUnionSDK.signIn("Player One", "42");
        agent.callLogin("{}");

        assertEquals(Arrays.asList("AccountAgent.recvLoginFail: ", "AccountAgent.recvLogin: " + token),
                UnityPlayer.messages);
    }

    @Test
    public void loginConfirmReportsSuccessToVivo()
    {
        // Cleared so that the assertion can pass only if this call reported the code.
        VivoUnionSDK.loginResultCode = null;

        agent.callLoginConfirmSuccess("{}", "{}");

        assertEquals("0", VivoUnionSDK.loginResultCode);
    }

    @Test
    public void gameAndVivoLogoutsGiveRecvLogout()
    {
        UnityPlayer.messages.clear();
        // One recvLogout comes from the game's own logout, the other from signOut through the
        // registered account callback.
        agent.callLogout("{}");
        VivoUnionSDK.signOut();

        assertEquals(Arrays.asList("AccountAgent.recvLogout: ", "AccountAgent.recvLogout: "),
                UnityPlayer.messages);
    }
}
