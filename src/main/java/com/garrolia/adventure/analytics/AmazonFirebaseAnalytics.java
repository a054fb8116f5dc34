/*
 * Sends game analytics to Firebase Analytics for the activity Unity currently holds. No state is
 * kept here: every method fetches the SDK instance afresh through analytics(). Consent, events and
 * user properties therefore all reach that shared instance. applyConsent both sets the four
 * consent types and turns collection on or off.
 */
package com.garrolia.adventure.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import java.util.EnumMap;
import java.util.Map;

public final class AmazonFirebaseAnalytics {

    private static FirebaseAnalytics analytics() {
        // Looked up on every call, not cached, so each call uses whichever activity Unity holds at
        // that moment.
        return FirebaseAnalytics.getInstance(UnityPlayer.currentActivity);
    }

    /** Applies the consent state to the analytics SDK and toggles collection. */
    public static void applyConsent(final boolean granted, final boolean personalized) {
        final FirebaseAnalytics.ConsentStatus status = granted
                ? FirebaseAnalytics.ConsentStatus.GRANTED
                : FirebaseAnalytics.ConsentStatus.DENIED;
        final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consent =
                new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        consent.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, status);
        // Storage and ad user data follow granted, while ad personalization follows personalized
        // alone. So granted=false with personalized=true denies storage but still grants
        // personalization.
        consent.put(FirebaseAnalytics.ConsentType.AD_STORAGE, status);
        consent.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, status);
        consent.put(
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION,
                personalized ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);

        final FirebaseAnalytics analytics = analytics();
        analytics.setConsent(consent);
        // Collection depends on granted only; personalized has no effect on it.
        analytics.setAnalyticsCollectionEnabled(granted);
    }

    /** Logs a custom event without parameters. */
    public static void logEvent(final String name) {
        // The null bundle sends the event with no parameters.
        analytics().logEvent(name, null);
    }

    /** Logs a level-up event and stores the level as a user property. */
    public static void levelUp(final int level) {
        final Bundle params = new Bundle();
        // The level is stored as a long parameter, while the user property gets its decimal text,
        // so 7 becomes 7L here and "7" below.
        params.putLong("level", level);

        final FirebaseAnalytics analytics = analytics();
        analytics.setUserProperty("level", Integer.toString(level));
        analytics.logEvent("level_up", params);
    }
    
    /** Logs an ad impression revenue event. */
    public static void adImpression(final String network, final String placement,
                                    final double revenue, final String currency, final String adSource) {
        final Bundle params = new Bundle();
        params.putString("ad_platform", network);
        params.putString("ad_unit_name", placement);
        params.putDouble("value", revenue);
        params.putString("currency", currency);
        params.putString("ad_source", adSource);
        analytics().logEvent("ad_impression", params);
    }
}
