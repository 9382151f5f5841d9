package app.zensara;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;

import app.lorroren.AttachmentValidity;
import app.lorroren.SelectedAttachment;
import xl.a_2;
import xl.s_2;

/**
 * Builds a contact request from subject, message, recipients, extra fields and attachments, and
 * loads an attachment from a Uri.
 */
public interface ContactRequestSource {
    a_2 createRequest(String subject, String message, boolean useSubject, List<String> recipients, HashMap<String, String> otherFields, List<SelectedAttachment> attachments);

    boolean isEnabled();

    boolean isUploading();

    s_2<AttachmentValidity> loadAttachment(Uri uri);

    String getSessionId();

    boolean isValid();
}
