/*
 * Activity events an agent can receive, each a no-op here. An agent subclasses this, overrides
 * only what it needs, and returns the instance from getLifeCycleCallback for BasePlayerActivity to
 * call.
 */
package com.chillyroomsdk.sdkbridge;

import android.content.Intent;
import android.content.res.Configuration;

public class LifeCycleCallback
{
    public void onNewIntent(Intent intent)
    {
    }

    public void onConfigurationChanged(Configuration config)
    {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }
}
