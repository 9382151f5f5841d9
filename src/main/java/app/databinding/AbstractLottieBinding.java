/*
 * Abstract binding base holding one LottieAnimationView. Its static inflate helper builds the
 * binding from the fragment_onboarding_with_animation layout using the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class AbstractLottieBinding extends ViewDataBinding {
 /**
  * Set to 0 by the static block and not read anywhere in this class.
  */
 public static final int version;
 public final LottieAnimationView animation;

    public AbstractLottieBinding(final Object ignored, final View root, final int id, final LottieAnimationView animation) {
        super(ignored, root, id);
        this.animation = animation;
    }

    static {
        version = 0;
    }

    public static AbstractLottieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false applies root's layout params without adding the
        // view to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_with_animation, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
