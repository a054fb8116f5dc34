/*
 * Drives the four static calls of AmazonFirebaseAnalytics the way Unity scripts do and checks what
 * lands in the FirebaseAnalytics object. getInstance hands back one static instance whatever the
 * context, so its events, user properties, consent and collection flag persist across all tests.
 * For that reason the assertions read the newest event through lastEvent or compare list sizes,
 * never absolute counts.
 */
package com.garrolia.adventure.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The four jobs, called as the game's Unity scripts call them. */
@RunWith(RobolectricTestRunner.class)
public final class AmazonFirebaseAnalyticsTest {

    /**
     * Same object for every test; its collections are never cleared between them.
     */
    private FirebaseAnalytics firebase;

    @Before
    public void setUp() {
        // Set before any bridge call, giving the calls a live Robolectric activity to find.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        firebase = FirebaseAnalytics.getInstance(UnityPlayer.currentActivity);
    }

    private Map.Entry<String, Bundle> lastEvent() {
        // Throws IndexOutOfBoundsException when nothing was logged, since the index becomes -1.
        return firebase.events.get(firebase.events.size() - 1);
    }

    @Test
    public void logEventSendsTheNameWithNoParameters() {
        AmazonFirebaseAnalytics.logEvent("tutorial_done");
        assertEquals("tutorial_done", lastEvent().getKey());
        // A null bundle is the expected way of sending an event with no parameters.
        assertNull(lastEvent().getValue());
    }

    @Test
    public void levelUpSetsTheUserPropertyAndLogsTheLevelAsLong() {
        AmazonFirebaseAnalytics.levelUp(7);
        // The same level goes out twice: as the string "7" for the user property and as the long
        // 7L in the event bundle.
        assertEquals("7", firebase.userProperties.get("level"));
        assertEquals("level_up", lastEvent().getKey());
        assertEquals(7L, lastEvent().getValue().getLong("level"));
    }

    @Test
    public void adImpressionLogsItsFiveParameters() {
        AmazonFirebaseAnalytics.adImpression("applovin", "rewarded_main", 0.0125, "USD", "admob");
        final Bundle params = lastEvent().getValue();
        assertEquals("ad_impression", lastEvent().getKey());
        assertEquals("applovin", params.getString("ad_platform"));
        assertEquals("rewarded_main", params.getString("ad_unit_name"));
        // A zero delta works because the literal passed in is read back unchanged.
        assertEquals(0.0125, params.getDouble("value"), 0.0);
        assertEquals("USD", params.getString("currency"));
        assertEquals("admob", params.getString("ad_source"));
    }

    @Test
    public void applyConsentSetsTheFourTypesAndCollection() {
        AmazonFirebaseAnalytics.applyConsent(false, true);
        // EnumMap prints in declaration order, so the string is stable; (false, true) denies the
        // three storage and data types and grants only AD_PERSONALIZATION.
        assertEquals("{ANALYTICS_STORAGE=DENIED, AD_STORAGE=DENIED, AD_USER_DATA=DENIED, "
                + "AD_PERSONALIZATION=GRANTED}", firebase.consent.toString());
        // With collection off, logEvent returns without adding, so the size must not change.
        final int logged = firebase.events.size();
        AmazonFirebaseAnalytics.logEvent("dropped");
        assertEquals(logged, firebase.events.size());

        // Turning collection back on here also keeps later tests on the shared instance recording.
        AmazonFirebaseAnalytics.applyConsent(true, false);
        AmazonFirebaseAnalytics.logEvent("kept");
        assertEquals("kept", lastEvent().getKey());
        // putAll overwrites all four entries, so (true, false) flips each status.
        assertEquals("{ANALYTICS_STORAGE=GRANTED, AD_STORAGE=GRANTED, AD_USER_DATA=GRANTED, "
                + "AD_PERSONALIZATION=DENIED}", firebase.consent.toString());
    }
}
