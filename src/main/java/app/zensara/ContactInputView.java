/*
 * Declares a contact input screen that collects text and SelectedAttachment files, sets sender,
 * subject, message and title, shows remaining characters and sending state, and reports attachment
 * and other errors.
 */
package app.zensara;

import java.util.List;

import app.lorroren.SelectedAttachment;

public interface ContactInputView {
    void addFile(SelectedAttachment attachment);

    void clearAttachments();

    void clearInput();

    void close();

    List<SelectedAttachment> getAttachments();

    String getText();

    void hideKeyboard();

    void setSender(String sender);

    void setMessage(String message);

    void setSubject(String subject);

    void setTitle(String title);

    void showCharCount(int remainingChars);

    void showSending();

    void hideLoading();

    void showAttachmentError();

    void showInvalidAttachment();

    void showErrorMessage(String message);
}
