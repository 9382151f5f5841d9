/*
 * Shows a campaign teaser as a two-stage snackbar under the container the fragment was given.
 * showTeaserIfNeeded gates on login state, a live container and no teaser already on screen, then
 * showTeaserSnackBar shows a swipeable peek bar; tapping it swaps in a full-height detail bar
 * whose buttons get dismiss, open and navigate listeners. The shared snackBar field always holds
 * the current stage so later checks see it, and parentView lives from onCreateView until onDetach.
 * viewBindings must be a ViewHolder when a teaser is shown.
 */
package de.zalnolor.incontrol.application.campaigns;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import animation.ImageContentCallback;

import auth.AuthRepository;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import de.zalnolor.incontrol.helpers.Activatable;

import app.ui.ClickListenerBase;

import app.strings.AppPreconditions;

import app.teaser.DismissTeaserClickListener;
import app.teaser.NavigateTeaserClickListener;
import app.teaser.OpenTeaserClickListener;
import teaser.SwipeController;
import app.teaser.SwipeDisabledBehavior;
import app.teaser.SwipeEnabledBehavior;
import app.teaser.TeaserActions;
import teaser.TeaserListener;
import app.teaser.TeaserSnackbar;
import app.teaser.ViewBindings;
import app.teaser.ViewHolder;

import app.cysario.TrackingService;

import app.repository.UserSettingsRepository;

public class TeaserCoordinatorFragment extends Fragment {

    public AuthRepository authRepository;
    public TrackingService presenter;
    public TeaserActions teaserActions;
    public UserSettingsRepository userSettingsRepository;
    public SwipeController swipeController;
    public Activatable activatable;
    public ViewBindings viewBindings;
    public ViewGroup parentView;
    public TeaserListener listener;
    public TeaserSnackbar snackBar;

    @Override
    public void onAttach(final Context context) {
        // Dependencies are injected before super.onAttach, so they are set by the time any later
        // callback uses them.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One controller per fragment instance is shared by the peek bar's swipe-enabled behavior
        // and the detail bar's swipe-disabled behavior.
        swipeController = new SwipeController();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The container is kept as the anchor for finding a snackbar parent; a fragment added
        // without a container leaves it null, and no teaser is then shown.
        parentView = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final void showTeaserSnackBar() {
        final SwipeController controller = swipeController;
        final ViewHolder holder = (ViewHolder) viewBindings;
        final View peekView = holder.peekView;
        final ImageView peekImage = holder.peekImage;

        // A null result means no usable ancestor exists, which is treated as a caller error.
        final ViewGroup parent = TeaserSnackbar.findSuitableParent(parentView);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // Detach the peek view from any previous parent before reusing it
        final ViewParent oldParent = peekView.getParent();
        // A View can have only one parent, so a peek view kept from an earlier teaser is detached
        // before the new snackbar takes it.
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(peekView);
        }
        final TeaserSnackbar peekSnackbar = new TeaserSnackbar(parent, peekView, new ImageContentCallback(peekImage));
        peekSnackbar.setBehavior(new SwipeEnabledBehavior(controller));
        // Indefinite duration keeps the peek bar until it is swiped away or replaced by the detail
        // bar.
        peekSnackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
        snackBar = peekSnackbar;

        // The click replaces the peek stage with the detail stage, reading view references from
        // viewBindings afresh at click time.
        snackBar.getView().setOnClickListener(new ClickListenerBase() {
            @Override
            public void onClicked(final View view) {
                // Remember the initial snackbar to dismiss it later
                final TeaserSnackbar oldSnackbar = snackBar;
                // The detail view is detached from any prior parent for the same single-parent
                // reason as the peek view.
                final ViewHolder detailHolder = (ViewHolder) viewBindings;
                final View contentView = detailHolder.contentView;
                final ImageView contentImage = detailHolder.contentImage;

                final ViewGroup detailParent = TeaserSnackbar.findSuitableParent(parentView);
                if (detailParent == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
                final ViewParent previousParent = contentView.getParent();
                if (previousParent instanceof ViewGroup) {
                    ((ViewGroup) previousParent).removeView(contentView);
                }

                // Adds detail view as a snackbar filling the parent's height
                final TeaserSnackbar detailSnackbar = new TeaserSnackbar(detailParent, contentView, new ImageContentCallback(contentImage));
                final ViewGroup.LayoutParams layoutParams = detailSnackbar.getView().getLayoutParams();
                // Height is forced to MATCH_PARENT only when the snackbar view already has layout
                // params; otherwise its default height stays.
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    detailSnackbar.getView().setLayoutParams(layoutParams);
                }
                // Swiping is disabled so the detail bar closes only through its buttons.
                detailSnackbar.setBehavior(new SwipeDisabledBehavior(swipeController));
                detailSnackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
                // Reassigning the field lets showTeaserIfNeeded see the detail bar as shown and
                // avoid stacking a new peek on it.
                snackBar = detailSnackbar;

                // Bind listeners to detail view
                ((ViewHolder) viewBindings).dismissButton.setOnClickListener(
                        new DismissTeaserClickListener(TeaserCoordinatorFragment.this, detailSnackbar));
                ((ViewHolder) viewBindings).openButton.setOnClickListener(
                        new OpenTeaserClickListener(TeaserCoordinatorFragment.this, detailSnackbar));
                ((ViewHolder) viewBindings).navigateButton.setOnClickListener(
                        new NavigateTeaserClickListener(TeaserCoordinatorFragment.this, detailSnackbar));

                // Show the detail snackbar and dismiss the initial one
                snackBar.show();
                oldSnackbar.dismiss();

                // The details event is tracked once per tap on the peek bar.
                presenter.trackFirebaseScreen(teaserActions.getDetailsEvent(), null);
            }
        });
        snackBar.show();
    }

    public void showTeaserIfNeeded() {

        // The conditions short-circuit in order: if the user is logged in and the container exists
        // but snackBar is still shown or queued, shouldShow is false and no second teaser is
        // built.
        boolean shouldShow = authRepository.isLoggedIn()
                && parentView != null
                && (snackBar == null || !snackBar.isShownOrQueued());

        if (shouldShow) {
            showTeaserSnackBar();
            // The shown event is tracked only when a teaser was actually built.
            presenter.trackFirebaseScreen(teaserActions.getShownEvent(), null);
        }
    }

    @Override
    public void onDetach() {
        // Clearing the container makes later showTeaserIfNeeded calls no-ops until a new view is
        // created.
        parentView = null;
        super.onDetach();
    }

}
