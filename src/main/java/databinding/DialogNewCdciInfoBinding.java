/*
 * Binds the dialog_new_cdci_info layout and exposes its btnOkDismiss view; inflate builds the tree
 * and optionally attaches it, and bind requires btnOkDismiss to be present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.zalnolor.incontrol.R;

/**
 * View binding of layout dialog_new_cdci_info.
 */
public final class DialogNewCdciInfoBinding implements ViewBinding {

    private final View rootView;
    public final View btnOkDismiss;

    private DialogNewCdciInfoBinding(View rootView, View btnOkDismiss) {
        this.rootView = rootView;
        this.btnOkDismiss = btnOkDismiss;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogNewCdciInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that the root, not the parent, comes back; attachToParent
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_new_cdci_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNewCdciInfoBinding bind(View rootView) {
        return new DialogNewCdciInfoBinding(rootView,
                requireView(rootView, R.id.btnOkDismiss, "btnOkDismiss"));
    }

    private static View requireView(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        // A missing btnOkDismiss is reported at bind with the id's name, instead of failing later
        // on a null field.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
