package app.support;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.helpshift.util.KeyboardUtils;

import bottomsheet.BottomSheetHolder;
import com.helpshift.support.conversations.ConversationalFragment;
import conversation.ConversationHost;
import app.ui.actions.BuildOptionsTask;
import app.ui.actions.OptionsController;
import util.ViewUtils;

import java.util.Arrays;
import support.picker.SearchResultsAdapter;
import de.zalnolor.incontrol.R;

/**
 * The views of the conversation screen that the reply and attachment controls work on: the input
 * field and send button, the attachment bar, the picker sheet, and the fragment that shows them
 * (optionListener receives the picked options).
 */
public class ConversationScreen implements ConversationHost {
    public final Context context;
    public final Fragment fragment;
    public Object optionListener;
    public View rootView;
    public EditText replyField;
    public ImageButton sendButton;
    /** The reply box around the field, and the button that skips an optional answer. */
    public View replyBoxView;
    public Button skipButton;
    /** The jump-to-latest button, its container and the badge telling of new messages below. */
    public View jumpButtonContainer;
    public View jumpButton;
    public View newMessageBadge;
    public View attachmentBar;
    public BottomSheetBehavior<View> sheet;
    /** The status line, the options list with its empty state, and the picker's options adapter. */
    public View statusView;
    public View emptyView;
    public View resultsView;
    /** The progress shown while the conversation loads. */
    public View loadingView;
    /** The adapter of the message list. */
    public MessageListAdapter messagesAdapter;
    /** What the status line tells of the conversation's sync: 1 while it is being brought up to date. */
    public int status;
    /** 1 once the screen has moved on from its first step. */
    public int mode;
    /** The picker sheet's state as the tasks set it (BottomSheetBehavior's STATE_ values). */
    public int pickerState;

    public ConversationScreen(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /** Shows why the reply was refused: 2 for an invalid e-mail address, otherwise a too short text. */
    public void showValidationError(int code) {
        replyField.setError(context.getString(code == 2
                ? R.string.hs__invalid_email_error
                : R.string.hs__conversation_detail_error));
    }

    public void clearError() {
        replyField.setError(null);
    }

    /** Empties the input once the reply has gone out. */
    public void onMessageSent() {
        replyField.setText("");
        clearError();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPickerState(int state) {
        pickerState = state;
        refreshPicker();
    }

    /** Lays the screen out again, so the picker shows the state last set. */
    public void refreshPicker() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    public void showLoading(boolean loading) {
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public void setInputEnabled(boolean enabled) {
        if (replyField != null) {
            replyField.setEnabled(enabled);
        }
    }

    public void updateStatus(int status) {
        this.status = status;
    }

    public void hideKeyboard() {
        if (replyField != null) {
            KeyboardUtils.hideKeyboard(context, replyField);
        }
    }

    /** The reply box has been shown: the screen is laid out again around it. */
    public void onReplyBoxShown() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    /** Puts the reply field back to plain multi-line text with capitalised sentences and its hint. */
    public void restoreReplyField() {
        replyField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        replyField.setHint(R.string.conversation_reply_hint);
    }

    public void showSkipButton() {
        skipButton.setVisibility(View.VISIBLE);
    }

    public void hideSkipButton() {
        skipButton.setVisibility(View.GONE);
    }

    public void hideReplyBox() {
        hideKeyboard();
        replyBoxView.setVisibility(View.GONE);
    }

    /** The message list, and the adapter of the picker's search results. */
    public RecyclerView messagesList;
    public SearchResultsAdapter resultsAdapter;

    /** Draws all rows of the message list again. */
    public void refreshList() {
        if (messagesAdapter != null) {
            messagesAdapter.notifyDataSetChanged();
        }
    }

    /** The footer is the message list's last row; it is drawn again. */
    public void updateFooter() {
        if (messagesAdapter != null && messagesAdapter.getItemCount() > 0) {
            messagesAdapter.notifyItemChanged(messagesAdapter.getItemCount() - 1);
        }
    }

    public void scrollToBottom() {
        if (messagesList != null && messagesAdapter != null && messagesAdapter.getItemCount() > 0) {
            messagesList.scrollToPosition(messagesAdapter.getItemCount() - 1);
        }
    }

    /** Shows the picker's results in place of its empty state. */
    public void showResults() {
        if (resultsView != null) {
            resultsView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The option picker: the window its sheet is laid into and the view it is anchored to, the
     * sheet, its headers, shadows, buttons and search field, and whether the header is the tall one.
     */
    public Window window;
    public View anchorView;
    public BottomSheetHolder bottomSheet;
    public View expandedHeader;
    public View collapsedHeader;
    public TextView expandedHeaderText;
    public TextView collapsedHeaderText;
    public View expandedShadow;
    public View collapsedShadow;
    public ImageView searchButton;
    public ImageView clearButton;
    public ImageView collapseButton;
    public ImageView backButton;
    public ImageView expandButton;
    public EditText searchField;
    public boolean tallHeader;
    /** Whether the picker must be answered, and the value shown with it. */
    public boolean pickerEnabled;
    public String pickerValue;

    public void updatePicker(boolean enabled, String value) {
        pickerEnabled = enabled;
        pickerValue = value;
        if (sheet != null) {
            sheet.setHideable(!enabled);
        }
        refreshHeaders();
    }

    /** Shows the expanded header and shadow while the sheet is expanded, the collapsed ones otherwise. */
    public void refreshHeaders() {
        boolean expanded = sheet != null && sheet.getState() == BottomSheetBehavior.STATE_EXPANDED;
        setShown(expandedHeader, expanded);
        setShown(expandedShadow, expanded);
        setShown(collapsedHeader, !expanded);
        setShown(collapsedShadow, !expanded);
    }

    /** Draws the picker's options again, or its empty state when there are none. */
    public void refreshOptions() {
        if (resultsAdapter == null) {
            return;
        }
        resultsAdapter.notifyDataSetChanged();
        boolean empty = resultsAdapter.getItemCount() == 0;
        setShown(resultsView, !empty);
        setShown(emptyView, empty);
    }

    /** Keeps the given height (in dp) free below the view's content, so the collapsed sheet covers none of it. */
    public void adjustContentPadding(View view, int paddingDp) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                (int) ViewUtils.dpToPx(context, paddingDp));
    }

    /** The sheet starts collapsed. */
    public void configureSheetState() {
        if (sheet != null) {
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        refreshHeaders();
    }

    /** Shows the search field in place of the expanded header's text, or the text again with all options. */
    public void setSearchMode(boolean searching) {
        setShown(searchField, searching);
        setShown(expandedHeaderText, !searching);
        setShown(searchButton, !searching);
        setShown(backButton, searching);
        if (searching) {
            if (sheet != null) {
                sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } else if (searchField != null) {
            searchField.setText("");
        }
    }

    /** Lists the options that the searched words match, or all of them while nothing is searched. */
    public void searchOptions(String query) {
        setShown(clearButton, !query.isEmpty());
        if (!(optionListener instanceof ConversationalFragment) || ((ConversationalFragment) optionListener).p == null) {
            return;
        }
        OptionsController options = ((ConversationalFragment) optionListener).p.optionsHolder;
        if (options.message == null) {
            return;
        }
        if (query.trim().isEmpty()) {
            if (resultsAdapter != null) {
                resultsAdapter.items.clear();
                resultsAdapter.items.addAll(options.getOptions());
                refreshOptions();
            }
        } else {
            options.session.post(new BuildOptionsTask(options, Arrays.asList(query.trim().split("\\s+"))));
        }
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
