/*
 * Keeps one container view from a layout that can be built in three shapes: an image with a label,
 * a button row with a description, or an image with a currency amount and value text.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.common_ui.views.CurrencyTextView;

public abstract class ContentIconBinding extends ViewDataBinding  {

    /**
     * Each constructor sets this from its first view argument. It is therefore an ImageView,
     * LinearLayout or AppCompatImageView depending on which constructor ran, and must be cast
     * before use.
     */
    public final Object contentView;

    public ContentIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView contentView
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public ContentIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentView
        , DescriptionView descriptionView
        , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public ContentIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView contentView
        , CurrencyTextView currencyView
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

}
