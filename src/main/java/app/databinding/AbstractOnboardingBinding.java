/*
 * Abstract binding base for an onboarding-style screen with logo, pagination, ViewPager2 and title
 * views. Its static inflate helper builds the binding from the activity_energy_check layout with
 * the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.incontrol.common_ui.views.Pagination;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class AbstractOnboardingBinding extends ViewDataBinding {
 /**
  * Holds 0, set in the static initializer, and has no link to the version_container constructor
  * argument.
  */
 public static final int version;

 public final ImageView logo;
 public final Pagination pagination;
 public final ViewPager2 pager;
 public final TextView title;

 /**
  * version_container is received but not stored, so only four of the five views passed in can be
  * reached through this class.
  */
 public AbstractOnboardingBinding(final Object ignored, final View root, final int id, final ImageView logo, final FrameLayout version_container, final Pagination pagination, final ViewPager2 pager, final TextView title) {
  super(ignored, root, id);
  this.logo = logo;
  this.pagination = pagination;
  this.pager = pager;
  this.title = title;
 }

 static {
  version = 0;
 }

    public static AbstractOnboardingBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, so the caller
        // must attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_energy_check, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
