/*
 * Binds the common_tile layout: inflate builds the view tree, and bind looks up its image, header,
 * info box and primary button by id. Binding fails at once if any of them is absent, so callers
 * reach typed fields instead of searching the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

/**
 * View binding of layout common_tile.
 */
public final class CommonTileBinding implements ViewBinding {

    private final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final InfoBoxLayout infoBox;
    public final Button actionButton;

    private CommonTileBinding(View rootView, ImageView icon, TextView title, InfoBoxLayout infoBox,
            Button actionButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.infoBox = infoBox;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommonTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it; attaching is done
        // separately below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.common_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommonTileBinding bind(View rootView) {
        // Each lookup is cast to the type its field expects; the header view becomes title, and
        // primaryButton becomes actionButton.
        return new CommonTileBinding(rootView,
                (ImageView) requireView(rootView, R.id.image, "image"),
                (TextView) requireView(rootView, R.id.header, "header"),
                (InfoBoxLayout) requireView(rootView, R.id.info_box, "info_box"),
                (Button) requireView(rootView, R.id.primaryButton, "primaryButton"));
    }

    private static View requireView(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
