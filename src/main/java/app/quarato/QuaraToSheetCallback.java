/*
 * Reacts to the sheet's state changes and dragging. On collapse it drops any SearchResultsState
 * from the view model's state stack and re-renders the top state if it is an IntentListState; on
 * expansion it notifies the view model. While sliding it hides the header, picks the list or
 * search layout by offset and recolours the backdrop in step with the offset.
 */
package app.quarato;

import android.view.View;

import app.colors.ColorMixer;
import app.time2.CredentialStore;
import app.ui.actions.ConversationPresenter;
import app.ui.actions.QuaraToViewModel;
import app.views.ViewAnimations;
import app.views.ViewStates;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.helpshift.support.conversations.ConversationalFragment;

import scoring.IntentListState;
import scoring.SearchResultsState;
import scoring.QuaraToState;
import scoring.SubIntentsState;

public class QuaraToSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final QuaraToSheet parent;

    public QuaraToSheetCallback(QuaraToSheet quaraToSheet) {
        super();
        parent = quaraToSheet;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                QuaraToViewModel value = ((ConversationalFragment) parent.host).conversationViewModel.quaraToViewModel;
                CredentialStore.debug("Helpshift_SmartVM", "Smart intent bottom sheet state changed to collapsed mode", null, null);
                value.states.removeState(SearchResultsState.class);
                QuaraToState state = value.states.peek();
                // A top state of another type is left as is and not re-shown here.
                if (state instanceof IntentListState) {
                    value.renderer.showState(state);
                }
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                ((ConversationalFragment) parent.host).conversationViewModel.quaraToViewModel.onSheetExpanded();
                break;
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // Above 0.1 the header becomes invisible; nothing in this method shows it again.
        if (slideOffset > 0.1) {
            parent.headerView.setVisibility(View.INVISIBLE);
        }
        // Example: offset 0.5 shows the list layout and 0.2 shows search results;
        // BottomSheetBehavior reports offsets from -1 when hidden to 1 when expanded, so hiding
        // also lands in the search branch.
        if (slideOffset > 0.3) {
            if (parent.currentState instanceof SubIntentsState) {
                // Same steps as showQuaraToList except the expand icon turns to 90 degrees, or -90
                // in right-to-left layouts, instead of 0.
                if (!(ViewStates.isVisible(parent.contentContainer) && ViewStates.isGone(parent.searchContainer))) {
                    ViewAnimations.fadeIn(parent.contentContainer, 0);
                    ViewAnimations.fadeOut(parent.searchContainer, 0);
                    ViewAnimations.rotate(parent.expandIcon, 100, ViewStates.isRtl(parent.searchContainer) ? -90.0f : 90.0f);
                }
            } else {
                parent.showQuaraToList();
            }
        } else {
            parent.showSearchResults();
        }
        // Blends between the two colour ints in proportion to the slide offset, passing the offset
        // as is.
        parent.backdrop.setBackgroundColor(ColorMixer.blend(0, -16777216, slideOffset));
    }

}
