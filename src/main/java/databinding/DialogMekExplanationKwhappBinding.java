/*
 * Binds the dialog_mek_explanation_kwhapp layout and exposes its learn_more and close_button
 * views, without narrowing their type, as learnMore and closeButton; bind fails at once if either
 * is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import de.zalnolor.incontrol.R;

/**
 * View binding of layout dialog_mek_explanation_kwhapp.
 */
public final class DialogMekExplanationKwhappBinding implements ViewBinding {

    private final View rootView;
    public final View learnMore;
    public final View closeButton;

    private DialogMekExplanationKwhappBinding(View rootView, View learnMore, View closeButton) {
        this.rootView = rootView;
        this.learnMore = learnMore;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogMekExplanationKwhappBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the parent in use for layout parameters only; addView
        // below attaches when attachToParent is set, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_mek_explanation_kwhapp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMekExplanationKwhappBinding bind(View rootView) {
        // Views are looked up in constructor order, and the first one missing ends the bind with a
        // NullPointerException naming it.
        return new DialogMekExplanationKwhappBinding(rootView,
                requireView(rootView, R.id.learn_more, "learn_more"),
                requireView(rootView, R.id.close_button, "close_button"));
    }

    private static View requireView(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
