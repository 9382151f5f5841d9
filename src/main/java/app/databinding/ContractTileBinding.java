/*
 * Fills a tile layout from a view model. Texts and visibility are set on every rebind, while the
 * click listener and the card's corner radius are set only on a full rebind. setVariable stores
 * the model and marks flag 1, and invalidateAll marks flag 2. executeBindings reads and clears the
 * flags under the object lock before touching views, so a change that arrives mid-pass is kept for
 * the next pass. Taps go through the ClickHandler built in the constructor to onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.banner.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.gallatra.GallaTraSuccessViewModel;
import app.gallatra.DismissEvent;
import app.gallatra.MigrationCardContent;

import de.zalnolor.incontrol.R;

import ui.HtmlTextViewKt;
import ui.ViewClickBindings;

/**
 * Binds a GallaTraSuccessViewModel: message, title, card texts and action label. The
 * button posts DismissEvent to the view model bound at click time.
 */
public class ContractTileBinding extends BaseMigrateInfoBinding implements ClickHandler.Listener {
    public final View.OnClickListener clickListener;
    public long mDirtyFlags;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    public ContractTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is given, so mapBindings fills the eight slots from the views' binding tags
        // only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private ContractTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[7],
                (LinearLayout) bindings[4],
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        ((Button) this.primaryView).setTag(null);
        ((LinearLayout) this.secondaryView).setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once per pass; a model set during the pass is picked up by the next pass, which
        // setVariable schedules.
        GallaTraSuccessViewModel viewModel = (GallaTraSuccessViewModel) this.boundValue;
        String message = null;
        String title = null;
        String action = null;
        String cardText = null;
        String cardHtml = null;
        boolean messageVisible = false;
        boolean titleVisible = false;
        boolean cardVisible = false;
        // Flag 1 marks a new view model, flag 2 a full rebind.
        long viewModelDirty = dirtyFlags & 3L;
        // With a null model every string stays null and every visibility false, so the texts are
        // cleared and the message, title and card views are hidden.
        if (viewModelDirty != 0) {
            MigrationCardContent card = null;
            if (viewModel != null) {
                message = viewModel.getMessage();
                title = viewModel.getTitle();
                card = viewModel.getCard();
                action = viewModel.getActionText();
            }
            messageVisible = message != null;
            titleVisible = title != null;
            cardVisible = card != null;
            // Card texts are read only when a card exists; otherwise the subtitle and detail are
            // set to null.
            if (card != null) {
                cardHtml = card.getHtmlText();
                cardText = card.getTitle();
            }
        }
        if (viewModelDirty != 0) {
            // The view model's message goes to titleText, while its title goes to labelText
            // further down.
            TextViewBindingAdapter.setText(this.titleText, message);
            ViewExtensions.setVisibleOrGone(this.titleText, messageVisible);
            TextViewBindingAdapter.setText(this.subtitleText, cardText);
            HtmlTextViewKt.setHtmlText(this.detailText, cardHtml);
            TextViewBindingAdapter.setText((Button) this.primaryView, action);
            ViewExtensions.setVisibleOrGone((LinearLayout) this.secondaryView, cardVisible);
            TextViewBindingAdapter.setText(this.labelText, title);
            ViewExtensions.setVisibleOrGone(this.labelText, titleVisible);
            // The icon's content description follows the title only when the build SDK is at least
            // 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(title);
            }
        }
        // Example: a fresh binding has flags 2 from invalidateAll and setVariable makes them 3, so
        // both blocks run; a later setVariable alone gives 1 and skips this block, leaving the
        // listener and radius as they were.
        if ((dirtyFlags & 2L) != 0) {
            ViewClickBindings.setOnClickListener((Button) this.primaryView, this.clickListener);
            // The radius comes from the tile_radius dimension, resolved through the card view's
            // resources.
            ViewExtensions.setCornerRadius((LinearLayout) this.secondaryView,
                    ((LinearLayout) this.secondaryView).getResources().getDimension(R.dimen.tile_radius));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (25 != variableId) {
            return false;
        }
        this.boundValue = (GallaTraSuccessViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        GallaTraSuccessViewModel callbackArg_0Copy = (GallaTraSuccessViewModel) this.boundValue;
        if ((callbackArg_0Copy != null ? 1 : 0) != 0) {
            // Nothing is posted when no view model is bound at tap time.
            callbackArg_0Copy.postScreenEvent(DismissEvent.INSTANCE);
        }
    }
}
