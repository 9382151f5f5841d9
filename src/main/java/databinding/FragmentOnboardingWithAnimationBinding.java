/*
 * Binds the fragment_onboarding_with_animation layout to its single Lottie animation view; inflate
 * builds and optionally attaches the tree, and bind requires the animation_view id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.zalnolor.incontrol.R;

/**
 * View binding of layout fragment_onboarding_with_animation.
 */
public final class FragmentOnboardingWithAnimationBinding implements ViewBinding {

    private final View rootView;
    public final LottieAnimationView animation;

    private FragmentOnboardingWithAnimationBinding(View rootView, LottieAnimationView animation) {
        this.rootView = rootView;
        this.animation = animation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentOnboardingWithAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attachToParent true adds the root afterwards
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_onboarding_with_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingWithAnimationBinding bind(View rootView) {
        // The id animation_view is exposed as the field animation, and the failure message uses
        // the field name; a view of another type under that id fails the cast.
        return new FragmentOnboardingWithAnimationBinding(rootView,
                (LottieAnimationView) requireView(rootView, R.id.animation_view, "animation"));
    }

    private static View requireView(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
