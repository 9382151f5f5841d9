/*
 * Opens a URI by building view intents, checking each can be resolved, and starting it through
 * subclass hooks.
 */
package app.resources;

import android.content.Intent;
import android.net.Uri;

public abstract class ShareLauncherBase {

    public abstract boolean canResolve(Intent intent);

    public abstract Uri getPrimaryUri();

    public abstract Uri getFallbackUri();

    public abstract void startIntent(Intent intent);

    // Tries a PDF viewer first, then any viewer through a chooser
    public boolean openDocument(Uri uri, CharSequence chooserTitle) {
        // The second attempt runs only when no activity handles the PDF type.
        return tryLaunch(Intent.ACTION_VIEW, uri, "application/pdf", null)
                || tryLaunch(Intent.ACTION_VIEW, uri, null, chooserTitle);
    }

    /**
     * Returns true only when an activity resolves the intent and it is started, otherwise false
     * without launching.
     */
    public final boolean tryLaunch(String action, Uri uri, String mime, CharSequence chooserTitle) {
        Intent intent = new Intent(action);
        // A null mime leaves the intent untyped, so any viewer for the URI can match.
        intent.setDataAndType(uri, mime);
        if (canResolve(intent)) {
            // Resolution is checked on the plain intent, and the chooser wraps it only afterwards.
            if (chooserTitle != null) {
                startIntent(Intent.createChooser(intent, chooserTitle));
            } else {
                startIntent(intent);
            }
            return true;
        }
        return false;
    }

}
