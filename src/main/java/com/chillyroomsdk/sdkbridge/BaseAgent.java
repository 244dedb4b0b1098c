/*
 * Base for the agents that bridge a platform SDK to the Unity game. Each agent is bound to one
 * game object, and sendMessage delivers a method name and a string payload to that object through
 * UnityPlayer.
 */
package com.chillyroomsdk.sdkbridge;

import com.unity3d.player.UnityPlayer;

public abstract class BaseAgent
{
    private final String gameObject;

    protected BaseAgent(String gameObject)
    {
        this.gameObject = gameObject;
    }

    public abstract void init(String jsonArgs);

    /**
     * Null, the default, means BasePlayerActivity forwards no activity events to this agent.
     */
    protected LifeCycleCallback getLifeCycleCallback()
    {
        return null;
    }

    protected void runOnUiThread(Runnable runnable)
    {
        UnityPlayer.currentActivity.runOnUiThread(runnable);
    }

    protected void sendMessage(String method, String message)
    {
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }

    protected void sendSdkInitSuccess(String message)
    {
        sendMessage("recvSdkInitSuccess", message);
    }
}
