/*
 * Checks BasePlayerActivity under Robolectric with the Vivo agents its test manifest names. It
 * covers that the activity creates them, that it forwards activity events to the account agent's
 * callback, and that it finishes on back while the exit dialog is off.
 */
package com.chillyroomsdk.sdkbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.renvitix.sdk.agent.VivoAccountAgent;
import com.renvitix.sdk.agent.VivoPayAgent;
import com.renvitix.sdk.agent.VivoSpecialAgent;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BasePlayerActivityTest
{
    private BasePlayerActivity activity;

    @Before
    public void start()
    {
        // setup drives onCreate through resume, so every test starts with the agents built but not
        // yet initialised.
        activity = Robolectric.buildActivity(BasePlayerActivity.class).setup().get();
    }

    @Test
    public void startHoldsTheThreeVivoAgents()
    {
        // UnityPlayerActivity.onCreate sets currentActivity, so agents posting to the UI thread
        // use this activity.
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(BasePlayerActivity.accountAgent instanceof VivoAccountAgent);
        assertTrue(BasePlayerActivity.payAgent instanceof VivoPayAgent);
        assertTrue(BasePlayerActivity.specialAgent instanceof VivoSpecialAgent);
    }

    @Test
    public void activityEventsReachTheAccountAgentsCallback()
    {
        activity.onNewIntent(new Intent());
        activity.onConfigurationChanged(new Configuration());
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        activity.onActivityResult(1, Activity.RESULT_OK, null);

        // Expects exactly one log line per event under the account agent's tag, in the order the
        // events were called.
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VivoAccountAgent"))
        {
            lines.add(item.msg);
        }
        assertEquals(Arrays.asList("onNewIntent: ", "onConfigurationChanged: ",
                "onRequestPermissionsResult: ", "onActivityResult: "), lines);
    }

    @Test
    public void backWithoutExitDialogFinishes()
    {
        // The flag is static and another test may have left it set, so it is cleared here.
        BasePlayerActivity.canShowExitDialog = false;

        activity.onBackPressed();

        // With the flag off, back must finish the activity and open no dialog.
        assertTrue(activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
