/*
 * Declares the source of contact requests: creating one as a Completable from subject, message,
 * recipients, extra fields and attachments, and checking an attachment URI through a Single. It
 * also reports enabled, uploading and valid state and a session id.
 */
package app.zensara;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;

import app.lorroren.AttachmentValidity;
import app.lorroren.SelectedAttachment;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface ContactRequestSource {
    Completable createRequest(String subject, String message, boolean useSubject, List<String> recipients, HashMap<String, String> otherFields, List<SelectedAttachment> attachments);

    boolean isEnabled();

    boolean isUploading();

    Single<AttachmentValidity> loadAttachment(Uri uri);

    String getSessionId();

    boolean isValid();
}
