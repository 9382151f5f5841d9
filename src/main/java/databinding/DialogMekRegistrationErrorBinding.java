/*
 * Binds the dialog_mek_registration_error layout, exposing its retry and close views as btnRetry
 * and btnClose without narrowing their type; inflate builds the tree and hands it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.zalnolor.incontrol.R;

/**
 * View binding of layout dialog_mek_registration_error.
 */
public final class DialogMekRegistrationErrorBinding implements ViewBinding {

    private final View rootView;
    public final View btnRetry;
    public final View btnClose;

    private DialogMekRegistrationErrorBinding(View rootView, View btnRetry, View btnClose) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.btnClose = btnClose;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogMekRegistrationErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching yields layout parameters from it; attaching is a
        // separate step, so bind always gets the inflated root and not the parent.
        View root = inflater.inflate(R.layout.dialog_mek_registration_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMekRegistrationErrorBinding bind(View rootView) {
        return new DialogMekRegistrationErrorBinding(rootView,
                requireView(rootView, R.id.btn_retry, "btn_retry"),
                requireView(rootView, R.id.btn_close, "btn_close"));
    }

    private static View requireView(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        // Thrown as soon as btn_retry or btn_close is missing, naming the id, so a broken layout
        // fails at bind.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
