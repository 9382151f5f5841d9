/*
 * Abstract base binding that holds a next button, a Pagination indicator and a ViewPager for
 * subclasses, after handing the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.zalnolor.incontrol.common_ui.views.Pagination;

public abstract class PaginationBinding extends ViewDataBinding {
    public final Button nextButton;
    public final Pagination pagination;
    public final ViewPager pager;

    public PaginationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button next, Pagination pagination, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = next;
        this.pagination = pagination;
        this.pager = pager;
    }
}
