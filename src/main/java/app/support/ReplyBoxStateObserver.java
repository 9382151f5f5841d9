/*
 * Applies reply-box events to the conversation screen: hidden, a plain text box, or a box set up
 * from an ExtendedConversationKey with label, hint, input type and an optional skip button. The
 * payload's visible flag picks hide or show, and the key picks plain or configured setup. Both the
 * plain and configured paths reset focusability and click handling on the reply field, since an
 * earlier event may have made it a click-only field.
 */
package app.support;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.helpshift.support.conversations.ConversationalFragment;

import de.zalnolor.incontrol.R;

import app.events.ValueObserver;
import app.events.ReplyBoxStateEvent;
import conversation.model.ConversationKey;
import conversation.model.ExtendedConversationKey;

/**
 * Observer for the {@link ReplyBoxStateEvent}
 */
public class ReplyBoxStateObserver implements ValueObserver {

    /**
     * Inner fragment that houses the conversations
     */
    public final ConversationalFragment fragment;

    public ReplyBoxStateObserver(ConversationalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleEvent(Object payloadObj) {
        ReplyBoxStateEvent payload = (ReplyBoxStateEvent) payloadObj;

        ConversationScreen renderer = fragment.m;
        boolean visible = payload.visible;
        ConversationKey key = payload.key;
        if (visible) {
            // No key gives the default box: label row hidden, typing re-enabled, field restored
            // and skip button hidden.
            if (key == null) {
                renderer.onReplyBoxShown();
                renderer.replyBoxView.setVisibility(View.VISIBLE);
                ((LinearLayout) renderer.rootView.findViewById(R.id.replyBoxLabelLayout)).setVisibility(View.GONE);
                renderer.replyField.setFocusableInTouchMode(true);
                renderer.replyField.setOnClickListener(null);
                renderer.restoreReplyField();
                renderer.hideSkipButton();
            } else {
                // Keys of any other type skip this setup and only lead to onReplyBoxShown.
                if (key instanceof ExtendedConversationKey) {
                    ExtendedConversationKey config = (ExtendedConversationKey) key;
                    renderer.replyField.setFocusableInTouchMode(true);
                    renderer.replyField.setOnClickListener(null);
                    // The label row is shown only for a non-empty label; otherwise its visibility
                    // is left as it was.
                    if (!TextUtils.isEmpty(config.label)) {
                        ((LinearLayout) renderer.rootView.findViewById(R.id.replyBoxLabelLayout)).setVisibility(View.VISIBLE);
                        ((TextView) renderer.replyBoxView.findViewById(R.id.replyFieldLabel)).setText(config.label);
                    }
                    // A missing value becomes an empty hint, clearing any hint from an earlier
                    // event.
                    String hint = TextUtils.isEmpty(config.value) ? "" : config.value;
                    renderer.replyField.setHint(hint);

                    // Multi-line input: 1 text with capitalised sentences, 2 e-mail, 3 decimal number,
                    // 4 not typed into directly
                    int inputType = 131072;
                    // version picks the input type; any other version keeps the plain multi-line
                    // type and restores the reply field.
                    switch (config.version) {
                        case 1:
                            inputType = 147457;
                            break;
                        case 2:
                            inputType = 131105;
                            break;
                        case 3:
                            inputType = 139266;
                            break;
                        // The keyboard is hidden and touch focus turned off, so a tap goes to the
                        // DatePickerClick handler instead of starting typing.
                        case 4:
                            renderer.hideKeyboard();
                            renderer.replyField.setFocusableInTouchMode(false);
                            renderer.replyField.setOnClickListener(new DatePickerClick(renderer));
                            inputType = 0;
                            break;
                        default:
                            renderer.restoreReplyField();
                            break;
                    }
                    renderer.replyField.setInputType(inputType);

                    // The skip button appears only when enabled is false and extra has text, which
                    // becomes its label; its click goes to SendMessageClick.
                    if (!config.enabled && !TextUtils.isEmpty(config.extra)) {
                        renderer.skipButton.setOnClickListener(new SendMessageClick(renderer));
                        renderer.skipButton.setText(config.extra);
                        renderer.showSkipButton();
                    } else {
                        renderer.hideSkipButton();
                    }
                    renderer.replyBoxView.setVisibility(View.VISIBLE);
                }
                renderer.onReplyBoxShown();
            }
        } else {
            // The hidden case is handled entirely by hideReplyBox.
            renderer.hideReplyBox();
        }
    }

}
