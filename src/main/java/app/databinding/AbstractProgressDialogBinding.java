/*
 * Base binding for a dialog with primary and secondary buttons, an AnimatingProgressBar and a
 * DescriptionView, plus a mutable AccountMergePresenter model that subclasses apply through
 * setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.merge.AccountMergePresenter;
import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.common_ui.views.AnimatingProgressBar;

public abstract class AbstractProgressDialogBinding extends ViewDataBinding {
    public final Button secondaryButton;
    public final Button primaryButton;
    public final AnimatingProgressBar progressBar;
    public final DescriptionView descriptionView;
    /**
     * The constructor does not set this, so it is null until something assigns it.
     */
    public AccountMergePresenter model;
    /**
     * The parameters put primaryButton before secondaryButton, while the fields are declared the
     * other way round. Assignment is by name, so the declaration order has no effect.
     */
    public AbstractProgressDialogBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, AnimatingProgressBar progressBar, DescriptionView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.descriptionView = descriptionView;
    }
    /**
     * Each concrete subclass decides how a new presenter is stored and applied to the views.
     */
    public abstract void setModel(AccountMergePresenter model);
}
