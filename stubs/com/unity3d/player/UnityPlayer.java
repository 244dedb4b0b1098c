// Stand-in for the Unity engine's player, the host of the agents: it prints
// what the agents send to the game and keeps it, in order, for the example and the tests.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer
{
    public static Activity currentActivity;

    public static final List<String> messages = new ArrayList<>();

    /**
     * Unity would call this method on the named GameObject; here nothing is called.
     */
    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        String line = gameObject + "." + method + ": " + message;
        System.out.println(line);
        messages.add(line);
    }
}
