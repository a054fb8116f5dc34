/* Stand-in for the Unity engine (not served): only the member the bridge reads. */
package com.unity3d.player;

import android.app.Activity;

public final class UnityPlayer {

    /** The activity Unity runs in; here the host sets it. */
    public static Activity currentActivity;
}
