/*
 * Rebuilds the About list on every onResume. It clears the inherited container and adds four rows
 * in a fixed order: terms, licenses, imprint and version. Each row is built with AnalyticsRequest
 * and added as a View. The terms and licenses rows share the AboutClickListener class, and the
 * index passed to it tells them apart. The version row shows the app version read from
 * PackageManager and the API version taken from versionInfo.
 */
package de.zalnolor.incontrol.application.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import app.base.FeatureToggleSource;
import app.meterreading2.ContractSectionItem;
import app.navigation3.AppNavigator;
import app.cysario.TrackingService;

import environment.AppApiEnvironment;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.DataInteractor;

import logging.Logger;

import settings.AboutClickListener;

import settingsitem.AnalyticsRequest;

public class AboutFragment extends SettingsBaseFragment {

    public static final int DEFAULT_INDEX = 0;

    public DataInteractor dataStore;
    public AppNavigator settingsStore;
    public AppApiEnvironment versionInfo;
    public FeatureToggleSource appStateHolder;
    public TrackingService tracker;

    @Override
    public void onResume() {
        super.onResume();

        tracker.setScreenName("About");

        // Clearing first means repeated resumes replace the rows instead of appending duplicates.
        container.removeAllViews();

        AnalyticsRequest termsRequest = new AnalyticsRequest(getActivity());
        termsRequest.setIcon(R.drawable.icon_licence);
        termsRequest.setTitle(R.string.terms_title, null);
        // Index 0 marks the terms row; the licenses row below passes 1 to the same listener class.
        termsRequest.setOnClickListener(new AboutClickListener(this, 0));
        View termsSettings = termsRequest.build();
        container.addView(termsSettings);

        AnalyticsRequest licensesRequest = new AnalyticsRequest(getActivity());
        licensesRequest.setIcon(R.drawable.icon_licence);
        licensesRequest.setTitle(R.string.licenses_title, null);
        licensesRequest.setOnClickListener(new AboutClickListener(this, 1));
        View licenses = licensesRequest.build();
        container.addView(licenses);

        // The two strings are joined with no separator, so any spacing between them has to come
        // from the string resources.
        String imprintText = getString(R.string.settings_imprint_text)
                + getString(R.string.terms_of_use_default);

        // imprint text
        AnalyticsRequest imprintRequest = new AnalyticsRequest(getActivity());
        imprintRequest.setIcon(R.drawable.icon_about_kwhapp);
        imprintRequest.setTitleAndDescription(getString(R.string.settings_imprint), imprintText);

        View imprintSettings = imprintRequest.build();
        container.addView(imprintSettings);

        //app version info
        PackageInfo packageInfo = null;

        // If the own package is not found, the exception is logged and packageInfo stays null, so
        // the version text stays empty.
        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError(e);
        }

        String appVersionText = "";

        if (packageInfo != null) {
            // For example, versionName "2.3.1" with versionCode 57 gives "2.3.1 (57)".
            appVersionText = String.format("%s (%d)", packageInfo.versionName, packageInfo.versionCode);
        }

        AnalyticsRequest versionRequest = new AnalyticsRequest(getActivity());
        versionRequest.setIcon(R.drawable.icon_appversion);
        versionRequest.setTitleAndDescription(getString(R.string.settings_version), null);

        // Both section items are attached to the same version row with the same trailing
        // arguments, 0 and 2.
        AnalyticsRequest.addSectionItem(versionRequest,
                new ContractSectionItem("App-Version", appVersionText, null), 0, 2);
        AnalyticsRequest.addSectionItem(versionRequest,
                new ContractSectionItem("API-Version", versionInfo.apiVersion, null), 0, 2);

        View versionSettings = versionRequest.build();
        container.addView(versionSettings);
    }

}
