/*
 * Renders the intent picker in a bottom sheet with two layouts, the intent list in
 * contentContainer and search results in searchContainer, switched with fade animations.
 * showPicker loads a list state into the shared adapter and puts the sheet in state 4, while the
 * listeners in this package and QuaraToSheetCallback call showQuaraToList, showSearchResults and
 * getBottomSheetBehavior as the user taps, types or drags. currentState is read by those listeners
 * and cleared by hideBottomSheet. View fields are used without null checks except in
 * hideBottomSheet and hideKeyboard, so they must be set before the other methods run, and host
 * must be a ConversationalFragment for the casts.
 */
package app.quarato;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.ExpandCollapseAnimation;
import app.renderer.QuaraToRenderer;
import app.time2.CredentialStore;
import app.time2.ThemeUtils;
import app.views.ViewAnimations;
import app.views.ViewStates;
import app.views.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.helpshift.support.conversations.ConversationalFragment;
import com.helpshift.support.conversations.smartintent.SmartIntentBottomSheetBehavior;
import com.helpshift.support.fragments.SupportFragment;
import com.helpshift.util.KeyboardUtils;

import de.zalnolor.incontrol.R;

import scoring.IntentListState;
import scoring.QuaraToState;

import java.util.ArrayList;

public class QuaraToSheet implements QuaraToRenderer, QuaraToAdapter.ItemClickListener {

    public Context context;
    public QuaraToHost host;
    /**
     * When true, showPicker makes the sheet non-collapsible.
     */
    public boolean fullscreen;

    public Animation hideAnimation;
    public LayoutAnimationController showLayoutAnimation;
    public LayoutAnimationController hideLayoutAnimation;

    public View backdrop;
    public View bottomSheet;
    public View headerView;
    public ImageView headerIcon;
    public TextView headerText;
    public View contentContainer;
    public TextView titleText;
    public EditText searchInput;
    public ImageView backIcon;
    public RecyclerView intentList;
    public QuaraToAdapter adapter;
    public TextView placeholderText;
    public TextView errorText;
    public View searchContainer;
    public ImageView expandIcon;
    public ImageView chevronIcon;
    public View chatContainer;
    public ImageButton replyButton;
    public ImageButton closeButton;

    /**
     * Null means no active state; hasActiveState and the clear listeners read it, and
     * hideBottomSheet resets it to null.
     */
    public QuaraToState currentState;

    public QuaraToSheet(Context context, QuaraToHost host, boolean fullscreen) {
        this.context = context;
        this.host = host;
        this.fullscreen = fullscreen;
    }

    public final void showPicker(IntentListState picker) {
        // Hide the keyboard and force the list layout without animation, so a new picker starts in
        // the list even if search results were showing.
        hideKeyboard();
        searchContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        headerText.setText(picker.title);
        ViewAnimations.fadeOut(headerView, 0);
        titleText.setText(picker.title);
        intentList.setVisibility(View.VISIBLE);
        // Copying first keeps the intents even when picker.intents is the same list object as
        // adapter.items, which clear() would otherwise empty before addAll.
        ArrayList list = new ArrayList<>(picker.intents);
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        searchInput.setHint(picker.hint);

        SmartIntentBottomSheetBehavior behavior = getBottomSheetBehavior();
        // setState is only called when the sheet is not already in state 4.
        if (behavior.getState() != 4)
            behavior.setState(4);

        ViewUtils.tint(context, headerIcon.getDrawable(), android.R.attr.textColorPrimary);
        // Full-screen sheets cannot be collapsed; other sheets can.
        if (fullscreen) {
            behavior.collapsible = false;
        } else {
            behavior.collapsible = true;
        }
        // The container's spoken description is a resource string formatted with the picker title.
        final String headerTextContentDescription = context.getResources().getString(R.string.hs__picker_options_expand_header_voice_over, picker.title);
        contentContainer.setContentDescription(headerTextContentDescription);
    }

    public final void showSearchResults() {
        // Already in the search layout, with content gone and search visible, so there is nothing
        // to animate; a half-switched layout still runs both fades.
        if (ViewStates.isGone(contentContainer) && ViewStates.isVisible(searchContainer)) {
            return;
        }
        ViewAnimations.fadeOut(contentContainer, 0);
        ViewAnimations.fadeIn(searchContainer, 0);
    }

    public final void disableReplyButton() {
        replyButton.setEnabled(false);
        // The alpha comes from a theme attribute, so each theme decides how faded the disabled
        // button looks.
        int alpha = ThemeUtils.resolveIntAttr(context, R.attr.hs__reply_button_disabled_alpha);
        replyButton.setImageAlpha(alpha);
        ThemeUtils.tintDrawable(context,
                replyButton.getDrawable(),
                false);
    }

    public void hideBottomSheet(boolean animated) {
        // Cleared first, so hasActiveState turns false even if the fragment steps below throw; the
        // hide animation runs only when asked for and both the view and animation exist.
        currentState = null;
        if (animated && bottomSheet != null && hideAnimation != null) {
            bottomSheet.startAnimation(hideAnimation);
        }
        ConversationalFragment fragment = (ConversationalFragment)host;
        SupportFragment supportFragment = fragment.getSupportFragment();
        // Only a container that is not already GONE is emptied, hidden and animated, so a repeated
        // call only clears the state.
        if (supportFragment.bottomSheetContainer.getVisibility() != View.GONE) {
            CredentialStore.debug("Helpshift_SupportFrag", "hideBottomSheetViewContainer called", null, null);
            supportFragment.bottomSheetContainer.removeAllViews();
            supportFragment.bottomSheetContainer.setVisibility(View.GONE);
            LinearLayout linearLayout = supportFragment.conversationLayout;
            // Animates the conversation layout with ExpandCollapseAnimation, argument 0, for 300
            // milliseconds.
            ExpandCollapseAnimation expandCollapseAnim = new ExpandCollapseAnimation(supportFragment, linearLayout, 0);
            expandCollapseAnim.setDuration(300);
            supportFragment.conversationLayout.startAnimation(expandCollapseAnim);
        }
    }

    public final void showQuaraToList() {
        // Mirror of showSearchResults that also turns the expand icon back to 0, which onSlide may
        // have set to 90 or -90.
        if (ViewStates.isVisible(contentContainer) && ViewStates.isGone(searchContainer)) {
            return;
        }
        ViewAnimations.fadeIn(contentContainer, 0);
        ViewAnimations.fadeOut(searchContainer, 0);
        ViewAnimations.rotate(expandIcon, 100, 0.0f);
    }


    /**
     * BottomSheetBehavior.from throws if the view has no BottomSheetBehavior attached, and the
     * cast throws ClassCastException if that behaviour is not a SmartIntentBottomSheetBehavior.
     */
    public SmartIntentBottomSheetBehavior getBottomSheetBehavior() {
        return (SmartIntentBottomSheetBehavior) BottomSheetBehavior.from(bottomSheet);
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // The hide animation is set before navigating back so the list's next layout uses it;
            // item clicks set the show animation instead.
            intentList.setLayoutAnimation(hideLayoutAnimation);
            ((ConversationalFragment) host).conversationViewModel.navigateBack();
        }
    };

    public View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows the search layout, then asks for state 4, the same state showPicker uses.
            showSearchResults();
            SmartIntentBottomSheetBehavior behavior = getBottomSheetBehavior();
            behavior.setState(4);
        }
    };

    public final void hideKeyboard() {
        if (searchInput != null) {
            KeyboardUtils.hideKeyboard(context, searchInput);
        }
    }

    /**
     * True from when currentState is set until hideBottomSheet clears it.
     */
    public final boolean hasActiveState() {
        return currentState != null;
    }

}
