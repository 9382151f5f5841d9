/*
 * Android implementation of the launcher base: it resolves intents with the application's package
 * manager, takes the primary and fallback URIs from the URL generator, and starts activities from
 * the application context.
 */
package app.resources;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.links.UrlGenerator;

import java.util.Objects;

public class ShareLauncher extends ShareLauncherBase {

    public final Application application;
    public final PackageManager packageManager;
    public final UrlGenerator config;

    public ShareLauncher(Application application, UrlGenerator config) {
        this.application = Objects.requireNonNull(application);
        // The package manager is fetched once at construction and reused by every resolve check.
        this.packageManager = Objects.requireNonNull(application.getPackageManager());
        this.config = Objects.requireNonNull(config);
    }

    @Override
    public boolean canResolve(Intent intent) {
        return intent.resolveActivity(packageManager) != null;
    }

    @Override
    public Uri getPrimaryUri() {
        return Uri.parse(config.getPrimaryUrl());
    }

    @Override
    public Uri getFallbackUri() {
        return Uri.parse(config.getFallbackUrl());
    }

    @Override
    public void startIntent(Intent intent) {
        // Starting from an application context rather than an activity requires the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
