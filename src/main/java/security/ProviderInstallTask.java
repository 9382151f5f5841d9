/*
 * Runs as a Runnable that updates the device's security provider through Google Play services,
 * then reports success through onSuccess or a failure code through onError.
 */
package security;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;
import com.quatato.android.domain.systemcodes.SecurityCode;

import app.notice.Notice;
import callbacks.Callback;
import callbacks.ValueCallback;

/**
 * Brings the platform's security provider up to date through Play services, then reports success
 * or the failure code.
 */
public class ProviderInstallTask implements Runnable {
    public final Context context;
    public final Callback onSuccess;
    public final ValueCallback<Notice> onError;

    public ProviderInstallTask(Context context, Callback onSuccess, ValueCallback<Notice> onError) {
        this.context = context;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void run() {
        try {
            // Blocks the calling thread while Play services installs or updates the provider.
            ProviderInstaller.installIfNeeded(context);
            onSuccess.apply();
        } catch (Exception e) {
            // Any exception, including one thrown by onSuccess itself, becomes the SSL update
            // failure code, and the exception's details are dropped.
            onError.apply(SecurityCode.SECURITY_UPDATE_SSL_FAILURE);
        }
    }
}
