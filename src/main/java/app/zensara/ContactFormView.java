/*
 * Declares a contact form screen: adding a typed URI attachment, showing progress, errors and
 * messages, and submitting recipients, a subject and a key-value body.
 */
package app.zensara;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;

public interface ContactFormView {
    void addAttachment(Uri attachment, int type);

    void hideProgress();

    void onLinkClicked();

    void showError(int messageId);

    void showMessage(String message);

    void showProgress();

    void submitContact(List<String> recipients, String subject, HashMap<String, String> body);
}
