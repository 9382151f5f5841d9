/*
 * Binds the dialog_malo_id_details layout, of which only the root and the ibClose view are
 * exposed; inflate builds the tree and bind checks that ibClose is there.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.zalnolor.incontrol.R;

/**
 * View binding of layout dialog_malo_id_details.
 */
public final class DialogMaloIdDetailsBinding implements ViewBinding {

    private final View rootView;
    public final View ibClose;

    private DialogMaloIdDetailsBinding(View rootView, View ibClose) {
        this.rootView = rootView;
        this.ibClose = ibClose;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogMaloIdDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only gives the root its layout parameters; it is attached, when asked, by
        // addView below.
        View root = inflater.inflate(R.layout.dialog_malo_id_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMaloIdDetailsBinding bind(View rootView) {
        return new DialogMaloIdDetailsBinding(rootView,
                requireView(rootView, R.id.ibClose, "ibClose"));
    }

    private static View requireView(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        // A layout without ibClose fails here with its name in the message, rather than later on
        // first use.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
