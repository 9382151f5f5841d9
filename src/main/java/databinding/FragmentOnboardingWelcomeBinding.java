/*
 * Binds the fragment_onboarding_welcome layout: its animation view, its message text and its two
 * buttons. inflate always builds the tree with no parent, and bind looks up and casts each view,
 * failing on the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.zalnolor.incontrol.R;

/**
 * View binding of layout fragment_onboarding_welcome.
 */
public final class FragmentOnboardingWelcomeBinding implements ViewBinding {

    private final View rootView;
    public final LottieAnimationView illustration;
    public final TextView message;
    public final Button secondaryButton;
    public final Button primaryButton;

    private FragmentOnboardingWelcomeBinding(View rootView, LottieAnimationView illustration, TextView message,
            Button secondaryButton, Button primaryButton) {
        this.rootView = rootView;
        this.illustration = illustration;
        this.message = message;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentOnboardingWelcomeBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller adds the root itself, and the
        // root gets no layout parameters from a container.
        return bind(inflater.inflate(R.layout.fragment_onboarding_welcome, null, false));
    }

    public static FragmentOnboardingWelcomeBinding bind(View rootView) {
        // Views are found in field order; the secondary_button and primary_button ids fill the
        // fields of the same meaning, and failure messages use the field names.
        return new FragmentOnboardingWelcomeBinding(rootView,
                (LottieAnimationView) requireView(rootView, R.id.illustration, "illustration"),
                (TextView) requireView(rootView, R.id.message, "message"),
                (Button) requireView(rootView, R.id.secondary_button, "secondaryButton"),
                (Button) requireView(rootView, R.id.primary_button, "primaryButton"));
    }

    private static View requireView(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
