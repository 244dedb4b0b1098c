/*
 * Writes a debug-level log line under the given tag.
 */
package com.chillyroomsdk.sdkbridge.util;

import android.util.Log;

public class LogUtil
{
    public static void Log(String tag, String message)
    {
        Log.d(tag, message);
    }
}
