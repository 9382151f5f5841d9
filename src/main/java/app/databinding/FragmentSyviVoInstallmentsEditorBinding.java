/*
 * Abstract binding for the installments editor screen. It keeps the meter edit view and the
 * recycler view, plus a bindable InstallmentEditorViewModel that subclasses must expose through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.InstallmentEditorViewModel;
import de.zalnolor.incontrol.common.MeterEditView;

public abstract class FragmentSyviVoInstallmentsEditorBinding extends ViewDataBinding {

    public final MeterEditView meterEdit;

    public final RecyclerView recyclerView;

    /**
     * Read by the concrete subclass when it binds; it is not assigned in this class.
     */
    @Bindable
    public InstallmentEditorViewModel viewModel;

    public FragmentSyviVoInstallmentsEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MeterEditView meterEdit, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.meterEdit = meterEdit;
        this.recyclerView = recyclerView;
    }

    /**
     * The implementing subclass decides how the view model is stored and when views rebind. Null
     * is allowed.
     */
    public abstract void setViewModel(@Nullable InstallmentEditorViewModel viewModel);
}
