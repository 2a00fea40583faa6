// Stand-in for the Unity engine's UnityPlayer (the engine is not here): each message that the
// Java side sends to the game's scripts is written to the Android log under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
