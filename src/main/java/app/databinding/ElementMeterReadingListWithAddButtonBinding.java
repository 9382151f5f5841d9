/*
 * Holds the views of a meter-reading list layout: an add button, a ConstraintLayout container and
 * a RecyclerView. Subclasses pass the views into the constructor, which stores only these three
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButton;
import app.widget.PaintFactory;

public abstract class ElementMeterReadingListWithAddButtonBinding extends ViewDataBinding {

    public final AddMeterReadingButton addButton;

    public final ConstraintLayout container;

    public final RecyclerView recyclerView;

    public ElementMeterReadingListWithAddButtonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AddMeterReadingButton addButton, PaintFactory linearLayout,
            ConstraintLayout container, RecyclerView recyclerView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields subclasses may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
