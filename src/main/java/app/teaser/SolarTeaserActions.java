package app.teaser;

import android.content.Context;
import android.content.Intent;

import app.navigation3.AppNavigator;

import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import teaser.TeaserListener;

/**
 * The solar campaign's teaser, whose info and detail bars TeaserCoordinatorFragment shows: its
 * four teaser events, and opening goes to the app's home screen, as the campaign receiver does.
 * Skipping dismisses the solar campaign for good: the user's campaign_solar_dismissed setting.
 */
public class SolarTeaserActions implements TeaserActions, TeaserListener {
    public final Context context;
    public final AppNavigator navigator;
    public final SharedPreference preferences;

    public SolarTeaserActions(Context context, AppNavigator navigator, SharedPreference preferences) {
        this.context = context;
        this.navigator = navigator;
        this.preferences = preferences;
    }

    @Override
    public void onSkipped() {
        preferences.savePreference(SharedPreference.CAMPAIGN_SOLAR_DISMISSED, true);
    }

    @Override
    public KwhappFirebaseEvent getShownEvent() {
        return KwhappFirebaseEvent.SolarTeaser_banner_shown;
    }

    @Override
    public KwhappFirebaseEvent getDetailsEvent() {
        return KwhappFirebaseEvent.SolarTeaser_banner_tap;
    }

    @Override
    public Intent createOpenAppIntent() {
        return navigator.buildHomeIntent(context);
    }

    @Override
    public KwhappFirebaseEvent getOpenEvent() {
        return KwhappFirebaseEvent.SolarTeaser_webLink;
    }

    @Override
    public KwhappFirebaseEvent getSkipEvent() {
        return KwhappFirebaseEvent.SolarTeaser_dismissedPermanently;
    }
}
