/*
 * Shows the contact form and hands its input to the presenter. onViewCreated passes the
 * breadcrumb, topic key and extras from the arguments to presenter.submitContact. The presenter
 * then calls back through the ContactInputView methods to fill fields, add or clear attachments,
 * show errors, or swap the form for the send confirmation. Attachments are kept in a list on the
 * fragment, not in the view. Each change to that list is followed by showAttachments, which shows
 * at most two of them.
 */
package de.zalnolor.incontrol.featureapphelpcontact.vp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ContactFormBinding;
import app.lorroren.EmailFocusListener;
import app.lorroren.LorroRenCloseClickListener;
import app.lorroren.LorroRenFormClickListener;
import app.lorroren.LorroRenSendClickListener;
import app.lorroren.SelectedAttachment;
import app.navigation2.LinkClickAction;
import app.strings.AppPreconditions;
import app.zensara.ContactFormView;
import app.zensara.ContactInputView;

import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The contact form: the e-mail, the message and up to two attachments go to the presenter, which
 * sends the request. The arguments hold the FAQ breadcrumb, the topic key and extra fields.
 */
public class LorroRenFormFragment extends Fragment implements ContactInputView {

    /**
     * Argument keys shared with LorroRenInfoFragment, which receives the same bundle and hands it
     * on unchanged to the form it opens.
     */
    public static final String ARG_BREADCRUMB = "breadcrumb";
    public static final String ARG_TOPIC_KEY = "topicKey";
    public static final String ARG_EXTRAS = "extras";

    public ContactFormView presenter;
    public ContactFormBinding binding;
    public AlertDialog alertDialog;
    /**
     * The selected files in slot order: index 0 fills the first row, index 1 the second. The list
     * outlives the view, so onCreateView redraws the rows from it.
     */
    public final List<SelectedAttachment> attachments = new ArrayList<>();

    /**
     * Any argument may be null, because onViewCreated swaps a null breadcrumb, topic key or extras
     * map for an empty one. FaqActivity also calls this only to take the bundle for
     * LorroRenInfoFragment.
     */
    public static LorroRenFormFragment newInstance(final ArrayList<String> breadcrumb, final String topicKey,
                                                   final HashMap<String, String> extras) {
        final Bundle args = new Bundle();
        args.putStringArrayList(ARG_BREADCRUMB, breadcrumb);
        args.putString(ARG_TOPIC_KEY, topicKey);
        args.putSerializable(ARG_EXTRAS, extras);
        final LorroRenFormFragment fragment = new LorroRenFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        // Runs before super.onAttach, so the fields that the later lifecycle methods use are
        // filled before the fragment goes further.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_contact_form, container, false);
        // The shake animation is loaded from the inflater's context and handed to the focus
        // listener of passwordField, the field that getText reads and setSubject sets.
        binding.passwordField.setOnFocusChangeListener(
                new EmailFocusListener(this, AnimationUtils.loadAnimation(inflater.getContext(), R.anim.shake)));
        // One listener class serves three views, told apart by the index 0, 1 or 2 it is given.
        binding.titleView.setOnClickListener(new LorroRenFormClickListener(this, 0));
        binding.helperIcon.setOnClickListener(new LorroRenFormClickListener(this, 1));
        binding.footerIcon.setOnClickListener(new LorroRenFormClickListener(this, 2));
        binding.submitButton.setOnClickListener(new LorroRenCloseClickListener(this));
        binding.footerButton.setOnClickListener(new LorroRenSendClickListener(this));
        // The whole text of linkableText becomes a single link, so a tap anywhere on it goes to
        // LinkClickAction.
        binding.linkableText.addLink(binding.linkableText.getText().toString(), new LinkClickAction(this));
        // Brings the rows in line with attachments, which may already hold files when the view is
        // recreated while the fragment stays.
        showAttachments();
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final ArrayList<String> breadcrumb = args.getStringArrayList(ARG_BREADCRUMB);
        final HashMap<String, String> extras = (HashMap<String, String>) args.getSerializable(ARG_EXTRAS);
        // A contact without a topic key (from an FAQ answer) goes as a general request: the presenter takes no null key.
        presenter.submitContact(breadcrumb != null ? breadcrumb : new ArrayList<>(), args.getString(ARG_TOPIC_KEY, ""),
                extras != null ? extras : new HashMap<>());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries a Uri adds a file. attachments.size() is the slot
        // the file will take: with one file already listed, the presenter gets index 1.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            presenter.addAttachment(data.getData(), attachments.size());
        }
    }

    @Override
    public void onDestroy() {
        presenter.showProgress();
        super.onDestroy();
    }

    public boolean isValidEmail(final CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void addFile(final SelectedAttachment attachment) {
        attachments.add(attachment);
        showAttachments();
    }

    @Override
    public void clearAttachments() {
        attachments.clear();
        showAttachments();
    }

    @Override
    public void clearInput() {
        binding.inputField.setText(null);
        clearAttachments();
    }

    @Override
    public void close() {
        // Goes back as the system Back key would, which pops the form off the back stack it was
        // added to.
        requireActivity().onBackPressed();
    }

    @Override
    public List<SelectedAttachment> getAttachments() {
        // A copy, so the caller can't change the list that showAttachments draws from.
        return new ArrayList<>(attachments);
    }

    @Override
    public String getText() {
        // A null Editable gives an empty string rather than null.
        return binding.passwordField.getText() == null ? "" : binding.passwordField.getText().toString();
    }

    @Override
    public void hideKeyboard() {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The root view's window token names the window whose keyboard is hidden; flags 0 hides it
        // however it was opened.
        inputMethodManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    @Override
    public void setSender(final String sender) {
        binding.footerTitle.setText(sender);
    }

    @Override
    public void setMessage(final String message) {
        binding.inputField.setText(message);
    }

    @Override
    public void setSubject(final String subject) {
        binding.passwordField.setText(subject);
    }

    /**
     * The request is sent: the confirmation shows the e-mail address it was sent from. It goes on the back stack, so
     * that "Zurück zur Hilfe" (back to the first FAQ level) takes it away with the form; the system Back key there
     * leads where that button leads.
     */
    @Override
    public void setTitle(final String email) {
        final Bundle args = new Bundle();
        args.putString("email_used", email);
        final FaqSendSuccessFragment success = new FaqSendSuccessFragment();
        success.setArguments(args);
        // The confirmation replaces the form in the same container, found as the id of the form's
        // parent view.
        getParentFragmentManager().beginTransaction()
                .replace(((View) requireView().getParent()).getId(), success)
                .addToBackStack(null)
                .commit();
        // Because the callback is tied to success's lifecycle, it is active only while the
        // confirmation is shown and is removed when the confirmation is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(success, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                success.listener.isSearchActive();
            }
        });
    }

    /**
     * Removes the attachment at the given place (0 the first, 1 the second).
     */
    @Override
    public void showCharCount(final int index) {
        if (index < attachments.size()) {
            attachments.remove(index);
        }
        showAttachments();
    }

    /**
     * No app opens the terms of use document.
     */
    @Override
    public void showSending() {
        Toast.makeText(requireContext(), R.string.pdf_download_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoading() {
        // Re-enables footerButton, the button wired to LorroRenSendClickListener.
        binding.footerButton.setEnabled(true);
    }

    @Override
    public void showAttachmentError() {
        binding.stateMessageView.showError(R.string.hs__could_not_open_attachment_msg);
    }

    @Override
    public void showInvalidAttachment() {
        binding.stateMessageView.showError(R.string.contact_form_attachment_invalid);
    }

    @Override
    public void showErrorMessage(final String message) {
        binding.stateMessageView.showError(message, true);
    }

    private void showAttachments() {
        // Traced: with no file, both rows are gone and titleView shows. With one file, the first
        // row shows with its name. With two, both rows show and titleView is gone, so titleView is
        // visible only while a slot is free.
        binding.helperContainer.setVisibility(attachments.size() > 0 ? View.VISIBLE : View.GONE);
        binding.footerContainer.setVisibility(attachments.size() > 1 ? View.VISIBLE : View.GONE);
        binding.titleView.setVisibility(attachments.size() < 2 ? View.VISIBLE : View.GONE);
        if (attachments.size() > 0) {
            binding.helperText.setText(attachments.get(0).getName());
        }
        if (attachments.size() > 1) {
            binding.infoText.setText(attachments.get(1).getName());
        }
    }
}
