/*
 * Base binding whose only state is a DialogViewModel that subclasses apply through setViewModel.
 * It holds no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.DialogViewModel;

public abstract class AbstractViewModelBinding extends ViewDataBinding {
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public DialogViewModel viewModel;
    public AbstractViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(DialogViewModel viewModel);
}
