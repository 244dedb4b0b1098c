/*
 * Links game lifecycle events to the Vivo union SDK: init enables the exit dialog flag and reports
 * success, entering the game uploads the current role, and the exit dialog is handed to the SDK.
 * The other role calls only add logging to the base behaviour.
 */
package com.renvitix.sdk.agent;

import com.chillyroomsdk.sdkbridge.BasePlayerActivity;
import com.chillyroomsdk.sdkbridge.config.UserInfo;
import com.chillyroomsdk.sdkbridge.report.BaseSpecialAgent;
import com.chillyroomsdk.sdkbridge.util.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

@SuppressWarnings("all")
public class VivoSpecialAgent extends BaseSpecialAgent
{
    final String TAG = "VivoSpecialAgent";

    @Override
    public void init(String jsonArgs)
    {
        LogUtil.Log(TAG, "initSpecial");
        // The flag is static, so it stays set for the rest of the process once init runs.
        BasePlayerActivity.canShowExitDialog = true;
        sendSdkInitSuccess("");
    }

    @Override
    public void callCreateRole()
    {
        super.callCreateRole();
        LogUtil.Log(TAG, "callCreateRole");
    }

    @Override
    public void callEnterServer()
    {
        super.callEnterServer();
        LogUtil.Log(TAG, "callEnterServer");
    }

    @Override
    public void callEnterGame()
    {
        super.callEnterGame();
        LogUtil.Log(TAG, "callEnterGame");

        // Role fields are read from the shared user info at call time and passed as RoleId,
        // RoleLevel, RoleName, ServerId, ServerName, so they must be filled before entering the
        // game.
        UserInfo info = BasePlayerActivity.userInfo;
        VivoRoleInfo vivoRoleInfo = new VivoRoleInfo(
                info.RoleId, info.RoleLevel, info.RoleName, info.ServerId, info.ServerName);
        //游戏数据上报
        VivoUnionSDK.reportRoleInfo(vivoRoleInfo);
    }

    @Override
    public void callRoleLevelUp()
    {
        super.callRoleLevelUp();
        LogUtil.Log(TAG, "callRoleLevelUp");
    }

    @Override
    public void callShowExitDialog()
    {
        super.callShowExitDialog();

        VivoUnionSDK.exit(UnityPlayer.currentActivity, new VivoExitCallback()
        {
            @Override
            public void onExitCancel()
            {
                LogUtil.Log(TAG, "onExitCancel");
            }

            @Override
            public void onExitConfirm()
            {
                LogUtil.Log(TAG, "onExitConfirm");
                // Finishes the current activity and then kills this process, so nothing runs after
                // a confirmed exit; cancelling only logs.
                UnityPlayer.currentActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }
}
