/*
 * Drives the elevation and translation-Z of s from its drawable state, replacing the behaviour
 * inherited from d_2. On API 21 exactly, i sets both values directly from the enabled, pressed,
 * focused and hovered flags, and j only refreshes the drawable state. On every other version, j
 * builds a StateListAnimator from the parent's state sets, using createElevationAnimator for each
 * entry. The rect in d and the result of o depend on the same two conditions.
 */
package app.fab.shadow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;
import java.util.List;

public class ElevationFabImpl extends d_2 {

    public ElevationFabImpl(FloatingActionButton view, shadow.ShadowDelegate shadowViewDelegate)
    {
        super(view, shadowViewDelegate);
    }

    /**
     * The rect has three cases. When this$0.n of t (cast to FloatingActionButton.b_2) is set, the
     * parent's result is kept. Otherwise, when q() is false, every side gets half the negated
     * getSizeDimension of s: 56 gives -28, and 55 gives -27 because integer division truncates
     * toward zero. In any other case all four sides are zero.
     */
    @Override
    public void d(final Rect rect)
    {
        if (((FloatingActionButton.b_2)t).this$0.n) {
            super.d(rect);
        }
        else if (!q()) {
            final int borderWidth = (0 - s.getSizeDimension()) / 2;
            rect.set(borderWidth, borderWidth, borderWidth, borderWidth);
        }
        else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void g() {}

    /**
     * This acts on API 21 only. While s is enabled, elevation is d and translation-Z is f when
     * pressed, e when focused or hovered, or 0 otherwise; pressed is tested first, so it wins over
     * focus. While disabled, both values are 0.
     */
    @Override
    public void i(final int[] stateArray)
    {
        // custom drop shadow for lollipop
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (s.isEnabled()) {
                s.setElevation(d);
                if (s.isPressed()) {
                    s.setTranslationZ(f);
                }
                else if (s.isFocused() || s.isHovered()) {
                    s.setTranslationZ(e);
                }
                else {
                    s.setTranslationZ(0.0f);
                }
            }
            else {
                s.setElevation(0.0f);
                s.setTranslationZ(0.0f);
            }
        }
    }

    /**
     * On API 21 this only calls refreshDrawableState. On any other version it builds and installs
     * a StateListAnimator on s.
     */
    @Override
    public void j(final float xVal, final float yVal, float zVal) {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk == Build.VERSION_CODES.LOLLIPOP) {
            this.s.refreshDrawableState();
        } else {
            // Entries are matched in the order they are added, and the first set that fits the
            // current state wins. Each of y, z, A and B gets elevation xVal, with translation-Z
            // zVal for y and yVal for the other three.
            final StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(d_2.y, this.createElevationAnimator(xVal, zVal));
            stateListAnimator.addState(d_2.z, this.createElevationAnimator(xVal, yVal));
            stateListAnimator.addState(d_2.A, this.createElevationAnimator(xVal, yVal));
            stateListAnimator.addState(d_2.B, this.createElevationAnimator(xVal, yVal));
        
            // For C the animators run one after another. Elevation jumps to xVal, then
            // translation-Z animates to 0 over 100 ms. On API 22 to 24, a 100 ms step toward the
            // translation-Z that s had when j ran is inserted first, which delays the drop.
            AnimatorSet disabledSet = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            animators.add(ObjectAnimator.ofFloat(s, "elevation", xVal).setDuration(0));
        
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                animators.add(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, s.getTranslationZ()).setDuration(100));
            }
            animators.add(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0f).setDuration(100));
        
            disabledSet.playSequentially(animators.toArray(new Animator[0]));
            disabledSet.setInterpolator(d_2.x); // same interpolator as others
        
            stateListAnimator.addState(d_2.C, disabledSet);
        
            // D drops both elevation and translation-Z to 0.
            stateListAnimator.addState(d_2.D, this.createElevationAnimator(0.0f, 0.0f));
            this.s.setStateListAnimator(stateListAnimator);
        }
        if (this.o()) {
            this.s();
            throw null;
        }
    }

    /**
     * True under the same two conditions for which d does not zero the rect.
     */
    @Override
    public boolean o() {
        return ((FloatingActionButton.b_2)t).this$0.n || !q();
    }

    /**
     * Elevation is set at once (0 ms) while translation-Z animates over 100 ms; both share
     * interpolator x so they match the other entries.
     */
    public final Animator createElevationAnimator(final float elevation, final float translationZ) {
        final AnimatorSet elevationAnimatorSet = new AnimatorSet();
        elevationAnimatorSet.play(ObjectAnimator.ofFloat(s, "elevation", new float[] { elevation }).setDuration(0)).with(
                (Animator)ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, new float[] { translationZ }).setDuration(100)
        );
        elevationAnimatorSet.setInterpolator(d_2.x);
        return (Animator)elevationAnimatorSet;
    }

    @Override
    public float c() {
        return s.getElevation();
    }

    @Override
    public void n(ColorStateList ripple) {}

    @Override
    public void h() {
        this.s();
        throw null;
    }

    @Override
    public void r() {}
}
