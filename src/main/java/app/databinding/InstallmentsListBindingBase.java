package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the installments list: the list inside its root layout.
 */
public abstract class InstallmentsListBindingBase extends ViewDataBinding {
    public final RecyclerView installmentsList;
    public final LinearLayout rootLayout;

    public InstallmentsListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView installmentsList, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installmentsList = installmentsList;
        this.rootLayout = rootLayout;
    }
}
