/*
 * Abstract holder for an onboarding pager. The constructor stores a pagination indicator, a
 * ViewPager2, next and skip buttons, and a state message view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.Pagination;

public abstract class OnboardingBinding extends ViewDataBinding {

    public final Pagination pagination;

    public final ViewPager2 viewPager;

    public final Button nextButton;

    public final StateMessageView stateMessageView;

    public final Button skipButton;

    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public OnboardingFragmentViewModel viewModel;

    public OnboardingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Pagination pagination, ViewPager2 viewPager,
            Button nextButton, StateMessageView stateMessageView, Button skipButton
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields subclasses may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.pagination = pagination;
        this.viewPager = viewPager;
        this.nextButton = nextButton;
        this.stateMessageView = stateMessageView;
        this.skipButton = skipButton;
    }
}
