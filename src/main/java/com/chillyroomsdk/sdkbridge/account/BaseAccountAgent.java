/*
 * Account side of the bridge. The game calls the login, switch-user and logout entry points, and a
 * platform subclass answers with recvLogin, recvLogout or recvLoginFail, sent to the game object
 * AccountAgent.
 */
package com.chillyroomsdk.sdkbridge.account;

import com.chillyroomsdk.sdkbridge.BaseAgent;

public abstract class BaseAccountAgent extends BaseAgent
{
    protected BaseAccountAgent()
    {
        super("AccountAgent");
    }

    public abstract void callLogin(String jsonArgs);

    public abstract void callSwitchUser(String jsonArgs);

    public abstract void callLogout(String jsonArgs);

    public void callLoginConfirmSuccess(String loginInfo, String verifyInfo)
    {
    }

    protected void sendLogin(String token)
    {
        sendMessage("recvLogin", token);
    }

    protected void sendLogout(String message)
    {
        sendMessage("recvLogout", message);
    }

    protected void sendLoginFail(String message)
    {
        sendMessage("recvLoginFail", message);
    }
}
