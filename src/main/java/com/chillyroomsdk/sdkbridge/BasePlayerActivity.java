/*
 * Extends Unity's activity to host the three agents. On create it reads their class names from the
 * app's manifest meta-data, builds each one by reflection, and keeps them in static fields so the
 * game side can reach them. Agents that expose a LifeCycleCallback receive the new-intent,
 * configuration, permission and activity-result events after the base handling, in account, pay,
 * special order. While canShowExitDialog is set, the back key goes to the special agent instead of
 * finishing.
 */
package com.chillyroomsdk.sdkbridge;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.chillyroomsdk.sdkbridge.account.BaseAccountAgent;
import com.chillyroomsdk.sdkbridge.config.UserInfo;
import com.chillyroomsdk.sdkbridge.pay.BasePayAgent;
import com.chillyroomsdk.sdkbridge.report.BaseSpecialAgent;
import com.chillyroomsdk.sdkbridge.util.LogUtil;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class BasePlayerActivity extends UnityPlayerActivity
{
    /**
     * Static and shared, so it outlives any one activity instance. The game writes these fields
     * and the agents read them.
     */
    public static UserInfo userInfo = new UserInfo();

    /**
     * Starts false, so the back key finishes the activity as usual until something sets it.
     */
    public static boolean canShowExitDialog;

    /**
     * These are null until onCreate runs, and each onCreate replaces all three with fresh
     * instances.
     */
    public static BaseAccountAgent accountAgent;

    public static BasePayAgent payAgent;

    public static BaseSpecialAgent specialAgent;

    final String TAG = "BasePlayerActivity";

    /**
     * Per instance and filled once in onCreate. Agents that return null are left out.
     */
    private final List<LifeCycleCallback> lifeCycleCallbacks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            // Any of these throws here and ends in a RuntimeException: a missing meta-data bundle
            // or key, an unknown class, or a class of the wrong base type. The activity then fails
            // to start rather than run with a null agent.
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            accountAgent = (BaseAccountAgent) createAgent(metaData.getString("accountAgent"));
            payAgent = (BasePayAgent) createAgent(metaData.getString("payAgent"));
            specialAgent = (BaseSpecialAgent) createAgent(metaData.getString("specialAgent"));
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        for (BaseAgent agent : new BaseAgent[] {accountAgent, payAgent, specialAgent})
        {
            LifeCycleCallback callback = agent.getLifeCycleCallback();
            if (callback != null)
            {
                lifeCycleCallbacks.add(callback);
            }
        }
    }

    /**
     * Needs a no-argument constructor that reflection can call. A class that does not extend
     * BaseAgent fails at this cast.
     */
    private BaseAgent createAgent(String className) throws ReflectiveOperationException
    {
        LogUtil.Log(TAG, "createAgent: " + className);
        return (BaseAgent) Class.forName(className).getDeclaredConstructor().newInstance();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The base handling runs first, then each registered callback in list order.
        for (LifeCycleCallback callback : lifeCycleCallbacks)
        {
            callback.onNewIntent(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        for (LifeCycleCallback callback : lifeCycleCallbacks)
        {
            callback.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (LifeCycleCallback callback : lifeCycleCallbacks)
        {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifeCycleCallback callback : lifeCycleCallbacks)
        {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed()
    {
        // While the flag is set, super is not called, so the activity does not finish. What
        // happens next is left to the special agent.
        if (canShowExitDialog)
        {
            specialAgent.callShowExitDialog();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
