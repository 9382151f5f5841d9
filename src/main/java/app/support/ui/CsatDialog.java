/*
 * Shows the satisfaction-rating popup for a support conversation, with a star bar, a caption that
 * follows the rating, and a feedback text box. Showing it logs a start event. Submitting walks
 * from the inline rating view through the footer adapter, message list adapter and conversation
 * fragment to the presenter, stores the rounded, clamped rating and trimmed feedback on the active
 * conversation, and queues a background sync. Dismissing without submitting resets the inline
 * stars and logs a cancel event. csatView must be assigned before the dialog is shown, because
 * onShow and onDismiss both read it.
 */
package app.support.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.conversation.states.ConversationCSATState;
import com.helpshift.support.conversations.ConversationalFragment;
import com.helpshift.support.widget.CSATView;

import de.zalnolor.incontrol.R;

import app.chat.messages.ConversationFragmentRef;
import app.chat.messages.FooterAdapter;
import app.support.ConversationScreen;
import app.support.MessageListAdapter;
import app.time2.CredentialStore;
import app.time2.SnackbarUtils;
import app.ui.actions.ConversationPresenter;

import conversation.ConversationHost;
import conversation.ConversationManager;
import conversation.CsatSyncTask;
import conversation.actions.RatingClick;
import conversation.actions.Dispatcher;

import conversation.Conversation;

import util.ViewUtils;

import java.util.HashMap;

public class CsatDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener,
        View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    public Context context;
    /**
     * The starting value applied to the bar on show; the default of 0 falls into the lowest
     * caption band.
     */
    public float initialRating;
    public RatingBar ratingBar;
    public TextView likeStatus;
    public EditText feedbackInput;
    public CSATView csatView;
    /**
     * Set only by the submit button, and read on dismissal to choose between hiding the inline
     * view and logging a cancellation.
     */
    public boolean submitted = false;

    public CsatDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Captions use strict lower bounds: 4.5 or 5 gives the like message, 4 gives liked, 3 gives
     * ok, 2 gives disliked, and 1 or less gives dislike.
     */
    public final void updateRating(float rating) {
        ratingBar.setRating(rating);
        if (rating > 4.0) {
            likeStatus.setText(R.string.hs__csat_like_message);
        } else if (rating > 3.0) {
            likeStatus.setText(R.string.hs__csat_liked_rating_message);
        } else if (rating > 2.0) {
            likeStatus.setText(R.string.hs__csat_ok_rating_message);
        } else if (rating > 1.0) {
            likeStatus.setText(R.string.hs__csat_disliked_rating_message);
        } else {
            likeStatus.setText(R.string.hs__csat_dislike_message);
        }
        Resources res = context.getResources();
        // The cast truncates, so 3.5 stars is announced with the plural form and the value for 3.
        int pluralId = (int)rating;
        String pluralMessage = res.getQuantityString(R.plurals.hs__csat_rating_value,
                pluralId, pluralId);
        ratingBar.setContentDescription(pluralMessage);
    }

    public void onClick(View v) {
        // The dialog records the submission and closes even when a link in the listener chain
        // below is missing; in that case nothing is stored or synced.
        if (v.getId() == R.id.submit) {
            CSATView view = csatView;
            float rating = ratingBar.getRating();
            String feedback = feedbackInput.getText().toString();
            CSATView.a_2 csatListener = view.c;
            if (csatListener != null) {
                // Rounding happens before clamping, so 2.5 becomes 3 and 4.4 becomes 4.
                int roundedRating = Math.round(rating);
                FooterAdapter.FooterListener footerListener = ((FooterAdapter.CsatListener) csatListener).footerAdapter.listener;
                if (footerListener != null) {
                    ConversationFragmentRef fragmentRef = ((MessageListAdapter) footerListener).listener;
                    if (fragmentRef != null) {
                        ConversationPresenter presenter = ((ConversationalFragment) fragmentRef).p;
                        ConversationHost host = presenter.host;
                        if (host != null) {
                            ConversationScreen screen = (ConversationScreen) host;
                            SnackbarUtils.showMessage(screen.rootView,
                                    screen.context.getResources().getString(R.string.hs__csat_submit_toast), 0);
                        }
                        Conversation conversation = presenter.conversations.getActiveConversation();
                        // When the active conversation is no longer active, the footer switches to
                        // offering a new conversation.
                        if (!conversation.isActive()) {
                            presenter.setFooterState(ConversationFooterState.START_NEW_CONVERSATION);
                        }
                        CredentialStore.debug("Helpshift_ConvsatnlVM", "Sending CSAT rating : " + roundedRating + ", feedback: " + feedback,
                                null, null);
                        ConversationManager manager = presenter.conversationManager;
                        // Clamp the rating to the 0..5 range
                        if (roundedRating > 5) {
                            roundedRating = 5;
                        } else if (roundedRating < 0) {
                            roundedRating = 0;
                        }
                        conversation.csatRating = roundedRating;
                        // Only the trimmed text is stored, so surrounding spaces typed by the user
                        // are dropped.
                        conversation.csatFeedback = feedback != null ? feedback.trim() : feedback;
                        // Marks the rating as submitted but not yet synced, then hands a
                        // CsatSyncTask for this conversation to the manager to run in the
                        // background.
                        manager.setCsatState(conversation, ConversationCSATState.SUBMITTED_NOT_SYNCED);
                        manager.runInBackground(new CsatSyncTask(manager, conversation));
                        Dispatcher dispatcher = manager.dispatcher;
                        // The rating is read back from the conversation, so the posted click
                        // carries the clamped value. It is posted to the dispatcher's handler only
                        // when the dispatcher has a listener.
                        int csatRating = conversation.csatRating;
                        String csatFeedback = conversation.csatFeedback;
                        if (dispatcher.listener != null) {
                            dispatcher.handler.post(new RatingClick(dispatcher, csatRating));
                        }
                    }
                }
            }
            submitted = true;
            this.dismiss();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Android rejects window feature requests once content has been added, so this must come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs__csat_dialog);
        // The dialog registers itself for show and dismiss, so onShow and onDismiss run without
        // outside setup.
        setOnShowListener(this);
        setOnDismissListener(this);

        ratingBar = findViewById(R.id.ratingBar);
        ViewUtils.tintWithAttr(getContext(), ratingBar.getProgressDrawable(), R.attr.colorAccent);
        ratingBar.setOnRatingBarChangeListener(this);
        likeStatus = findViewById(R.id.like_status);
        feedbackInput = findViewById(R.id.additional_feedback);

        Button sendButton = findViewById(R.id.submit);
        sendButton.setOnClickListener(this);
    }

    public void onDismiss(DialogInterface dialog) {
        // After a submit, the inline rating view in the conversation is hidden and its a field is
        // cleared, instead of resetting its stars.
        if (submitted) {
            CSATView view = csatView;
            view.setVisibility(View.GONE);
            view.a = null;
        } else {
            // Cancel rating
            csatView.getRatingBar().setRating(0.0F);
            CSATView.a_2 csatListener = csatView.c;
            if (csatListener != null) {
                FooterAdapter.FooterListener footerListener = ((FooterAdapter.CsatListener) csatListener).footerAdapter.listener;
                if (footerListener != null) {
                    ConversationFragmentRef fragmentRef = ((MessageListAdapter) footerListener).listener;
                    if (fragmentRef != null) {
                        ConversationPresenter presenter = ((ConversationalFragment) fragmentRef).p;
                        Conversation conversation = presenter.conversations.getActiveConversation();
                        HashMap<String, Object> map = new HashMap<>();
                        // The conversation id is added only when a conversation exists and passes
                        // the helper check; otherwise the event is sent with an empty map.
                        if (conversation != null && com.helpshift.util.a_2.n(conversation.acid)) {
                            map.put("acid", conversation.acid);
                        }
                        presenter.domain.analytics.pushEvent(AnalyticsEventType.CANCEL_CSAT_RATING, map);
                    }
                }
            }
        }
    }

    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        if (fromUser) {
            // User input below one star is raised to one, so a zero rating cannot be submitted.
            // The setRating inside updateRating arrives here with fromUser false and is ignored,
            // which prevents a loop.
            if (rating < 1) {
                rating = 1;
            }
            this.updateRating(rating);
        }
    }

    public void onShow(DialogInterface dialog) {
        // Applies initialRating on every show, so the caption and accessibility text match before
        // the user touches the bar.
        this.updateRating(initialRating);
        CSATView.a_2 csatListener = csatView.c;
        if (csatListener != null) {
            FooterAdapter.FooterListener footerListener = ((FooterAdapter.CsatListener) csatListener).footerAdapter.listener;
            if (footerListener != null) {
                ConversationFragmentRef fragmentRef = ((MessageListAdapter) footerListener).listener;
                if (fragmentRef != null) {
                    ConversationPresenter presenter = ((ConversationalFragment) fragmentRef).p;
                    Conversation conversation = presenter.conversations.getActiveConversation();
                    HashMap<String, Object> map = new HashMap<>();
                    if (conversation != null && com.helpshift.util.a_2.n(conversation.acid)) {
                        map.put("acid", conversation.acid);
                    }
                    // This start event carries the same optional conversation id as the cancel
                    // event sent from onDismiss.
                    presenter.domain.analytics.pushEvent(AnalyticsEventType.START_CSAT_RATING, map);
                }
            }
        }
    }
}
