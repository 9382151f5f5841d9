package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for layouts holding one Lottie animation view. version is always 0.
 */
public abstract class AbstractLottieBinding extends ViewDataBinding {
 public static final int version;
 public final LottieAnimationView animation;

    public AbstractLottieBinding(final Object ignored, final View root, final int id, final LottieAnimationView animation) {
        super(ignored, root, id);
        this.animation = animation;
    }

    static {
        version = 0;
    }
}
