/*
 * Binds the fragment_dsc_help layout to its info box and help button. inflate builds the tree,
 * with no parent in the one-argument form, and bind casts each found view to its field's type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

/**
 * View binding of layout fragment_dsc_help.
 */
public final class FragmentDscHelpBinding implements ViewBinding {

    private final View rootView;
    public final InfoBoxLayout infoBox;
    public final Button helpButton;

    private FragmentDscHelpBinding(View rootView, InfoBoxLayout infoBox, Button helpButton) {
        this.rootView = rootView;
        this.infoBox = infoBox;
        this.helpButton = helpButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentDscHelpBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout parameters from a container
        // here.
        return inflate(inflater, null, false);
    }

    public static FragmentDscHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dsc_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDscHelpBinding bind(View rootView) {
        // The names passed are the field names infoBox and helpButton, not the ids info_box and
        // help_button, so a failure message names the field.
        return new FragmentDscHelpBinding(rootView,
                (InfoBoxLayout) requireView(rootView, R.id.info_box, "infoBox"),
                (Button) requireView(rootView, R.id.help_button, "helpButton"));
    }

    private static View requireView(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
