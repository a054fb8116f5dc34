/*
 * Stand-in for the Firebase Analytics SDK, whose backend is out of reach: one shared instance that
 * keeps the consent, user properties and events it is given, dropping the last two while collection
 * is off.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    public enum ConsentType { ANALYTICS_STORAGE, AD_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);
    public final Map<String, String> userProperties = new HashMap<>();
    public final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
    public boolean collectionEnabled = true;

    public static FirebaseAnalytics getInstance(final Context context) {
        return INSTANCE;
    }

    public void setConsent(final Map<ConsentType, ConsentStatus> consentSettings) {
        consent.putAll(consentSettings);
    }

    public void setAnalyticsCollectionEnabled(final boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setUserProperty(final String name, final String value) {
        if (collectionEnabled) {
            userProperties.put(name, value);
        }
    }

    public void logEvent(final String name, final Bundle params) {
        if (collectionEnabled) {
            events.add(new AbstractMap.SimpleImmutableEntry<>(name, params));
        }
    }
}
