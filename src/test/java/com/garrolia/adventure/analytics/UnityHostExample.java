/*
 * Runs the four calls once in sequence, then prints the shared instance's consent, collection
 * flag, user properties and events; nothing is asserted, so it fails only if a call throws.
 */
package com.garrolia.adventure.analytics;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays Unity's part and prints what Firebase Analytics received: mvn -B test -Dtest=UnityHostExample */
@RunWith(RobolectricTestRunner.class)
public final class UnityHostExample {

    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        final FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(UnityPlayer.currentActivity);

        // Consent comes first because setUserProperty and logEvent drop their input whenever
        // collection is off.
        AmazonFirebaseAnalytics.applyConsent(true, false);
        AmazonFirebaseAnalytics.logEvent("tutorial_done");
        AmazonFirebaseAnalytics.levelUp(7);
        AmazonFirebaseAnalytics.adImpression("applovin", "rewarded_main", 0.0125, "USD", "admob");
        System.out.println("consent: " + firebase.consent + ", collection: " + firebase.collectionEnabled);
        // HashMap print order is not fixed, unlike the EnumMap above.
        System.out.println("user properties: " + firebase.userProperties);
        // Events print in the order logged; a null bundle prints as "null".
        firebase.events.forEach(event -> System.out.println("event: " + event.getKey() + " " + event.getValue()));
    }
}
