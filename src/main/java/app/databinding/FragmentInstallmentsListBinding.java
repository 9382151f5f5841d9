/*
 * Holds the two views of an installments list layout, a RecyclerView and the LinearLayout around
 * it. The binding component, root and local field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentInstallmentsListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final LinearLayout listContainer;

    public FragmentInstallmentsListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
    }

}
