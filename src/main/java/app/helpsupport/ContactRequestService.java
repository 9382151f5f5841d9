package app.helpsupport;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;

import app.lorroren.AttachmentValidity;
import app.lorroren.SelectedAttachment;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Sends contact requests to customer service and checks the attachments picked for them.
 */
public interface ContactRequestService {

    /** The e-mail address of the signed-in user, or null. */
    String getEmail();

    /** The e-mail address that requests are sent from. */
    String getContactEmail();

    Single<AttachmentValidity> getAttachmentInfo(Uri uri);

    Completable sendServiceRequest(boolean enabled, String email, String subject, boolean subscribed,
                                   List<String> tags, HashMap<String, String> details,
                                   List<SelectedAttachment> attachments);
}
