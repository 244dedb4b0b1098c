/*
 * Bridges the game's account calls to the Vivo union SDK and relays the SDK's account events back
 * through the base agent's send methods. init must run first: it records privacy consent,
 * registers one account callback on UnityPlayer.currentActivity, then reports init success.
 * Afterwards callLogin opens the SDK login, and the callback turns login, logout and cancel into
 * sendLogin, sendLogout and sendLoginFail.
 */
package com.renvitix.sdk.agent;

import android.content.Intent;
import android.content.res.Configuration;

import com.chillyroomsdk.sdkbridge.LifeCycleCallback;
import com.chillyroomsdk.sdkbridge.account.BaseAccountAgent;
import com.chillyroomsdk.sdkbridge.util.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

@SuppressWarnings("all")
public class VivoAccountAgent extends BaseAccountAgent
{
    String uid;

    String token;

    boolean isNewToken;

    boolean isLogin;

    final String TAG = "VivoAccountAgent";

    @Override
    public void init(String jsonArgs)
    {
        LogUtil.Log(TAG, "AccountInit");
        // Comes before every other SDK call here, so consent is on record before the callback is
        // registered or any login starts.
        VivoUnionSDK.onPrivacyAgreed(UnityPlayer.currentActivity);

        VivoUnionSDK.registerAccountCallback(UnityPlayer.currentActivity, new VivoAccountCallback()
        {
            @Override
            public void onVivoAccountLogin(String userName, String userID, String userToken)
            {
                LogUtil.Log(TAG, "onVivoAccountLogin");
                // Only userToken is forwarded; userName and userID from the SDK are not used.
                sendLogin(userToken);
            }

            @Override
            public void onVivoAccountLogout(int i)
            {
                LogUtil.Log(TAG, "onVivoAccountLogout");
                // The int argument from the SDK is ignored and an empty payload is sent.
                sendLogout("");
            }

            @Override
            public void onVivoAccountLoginCancel()
            {
                LogUtil.Log(TAG, "onVivoAccountLoginCancel");
                sendLoginFail("");
            }
        });

        // Success is sent right after registration, without waiting for any SDK result.
        sendSdkInitSuccess("");
    }

    @Override
    public void callLogin(String jsonArgs)
    {
        LogUtil.Log(TAG, "callLogin" + jsonArgs);
        VivoUnionSDK.login(UnityPlayer.currentActivity);
    }

    @Override
    public void callLoginConfirmSuccess(String loginInfo, String verifyInfo)
    {
        super.callLoginConfirmSuccess(loginInfo, verifyInfo);

        LogUtil.Log(TAG, "callLoginConfirmSuccess");
        // Runs after the base class handles the confirmation and tells the SDK the login finished
        // with code "0" and an empty message.
        VivoUnionSDK.reportLoginResult(UnityPlayer.currentActivity, "0", "");
    }

    @Override
    public void callSwitchUser(String jsonArgs)
    {

    }

    @Override
    public void callLogout(String jsonArgs)
    {
        LogUtil.Log(TAG, "callLogout");
        // Logout never calls the SDK; it only sends an empty logout event through runOnUiThread.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                sendLogout("");
            }
        });
    }

    @Override
    protected LifeCycleCallback getLifeCycleCallback()
    {
        // Each hook only logs after the base handling, except onNewIntent, which skips the super
        // call.
        return new LifeCycleCallback()
        {

            @Override
            public void onNewIntent(Intent intent)
            {
                LogUtil.Log(TAG, "onNewIntent: ");
            }

            @Override
            public void onConfigurationChanged(Configuration config)
            {
                super.onConfigurationChanged(config);
                LogUtil.Log(TAG, "onConfigurationChanged: ");
            }

            @Override
            public void onRequestPermissionsResult(
                    int requestCode, String[] permissions, int[] grantResults)
            {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                LogUtil.Log(TAG, "onRequestPermissionsResult: ");
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data)
            {
                super.onActivityResult(requestCode, resultCode, data);
                LogUtil.Log(TAG, "onActivityResult: ");
            }

        };
    }
}
