/*
 * Reports the end of a download by pairing the source URL with the local File, where a null File
 * marks a failed download. showWithIntent opens the file as a PDF through a FileProvider content
 * URI when some activity can view it. Otherwise it points the same intent at the remote URL and
 * shows an app chooser. Call showWithIntent only when isError() is false, because the file goes
 * straight into FileProvider.getUriForFile.
 */
package de.zalnolor.incontrol.data.events;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.Serializable;

@Keep
public class EventDownloadFinished implements Serializable {
    private static final long serialVersionUID = 7971064663870751535L;
    /**
     * Used only by the fallback path in showWithIntent.
     */
    private String url;
    private File file;

    public EventDownloadFinished(final String url, final File file) {
        this.url = url;
        this.file = file;
    }

    /**
     * A null file is the only error condition; the url is not checked.
     */
    public boolean isError() {
        return file == null;
    }

    public void showWithIntent(final Context context) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this
        // package-based authority is declared and its paths cover the file.
        final String authority = context.getPackageName() + ".fileprovider";
        final Uri uri = FileProvider.getUriForFile(context, authority, this.file);
        // Normalizes the URI and sets the MIME type to application/pdf, so only apps that view
        // PDFs match the intent.
        intent.setDataAndTypeAndNormalize(uri, "application/pdf");
        // Without this read grant the chosen viewer could not open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Checks for a matching activity first, because startActivity would throw
        // ActivityNotFoundException if there were none.
        final boolean activityFound =
                context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
        if (activityFound) {
            context.startActivity(intent);
        } else {
            // no local PDF viewer: let the user pick an app for the remote link
            intent.setData(Uri.parse(this.url));
            // The setData call above clears the PDF type set earlier, so the chooser offers apps
            // that can view the URL itself.
            final String title = "PDF Link öffnen mit";
            context.startActivity(Intent.createChooser(intent, title));
        }
    }
}
