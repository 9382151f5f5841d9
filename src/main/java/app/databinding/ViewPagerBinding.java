/*
 * Abstract base binding for the onboarding tour layout. It holds the root and content layouts,
 * title and subtitle texts, left and right arrows, an icon, a next button, a Pagination indicator
 * and a ViewPager2 for subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.incontrol.common_ui.views.Pagination;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public static final int CLASS_INIT_MARKER;
    public final ConstraintLayout rootLayout;
    public final Button nextButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView leftArrow;
    public final ImageView rightArrow;
    public final ConstraintLayout contentLayout;
    public final Pagination pagination;
    public final ViewPager2 pager;
    public final ImageView iconView;

    static {
        CLASS_INIT_MARKER = 0;
    }

    public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Button next, TextView title, TextView subtitle, ImageView left, ImageView right, ConstraintLayout content, Pagination pagination, ViewPager2 pager, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nextButton = next;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.leftArrow = left;
        this.rightArrow = right;
        this.contentLayout = content;
        this.pagination = pagination;
        this.pager = pager;
        this.iconView = icon;
    }

    /**
     * Inflates fragment_onboarding_tour with no parent and without attaching it, using the default
     * binding component; the returned instance is the binding that the data binding library
     * creates for that layout.
     */
    public static ViewPagerBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_tour, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
