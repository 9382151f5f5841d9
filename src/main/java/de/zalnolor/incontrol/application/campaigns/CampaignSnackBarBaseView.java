/*
 * Lays out a campaign snackbar chosen by a styled attribute, places a teaser image, and hosts a
 * subclass's content view inside the layout's info container. As the snackbar's
 * ContentViewCallback it pops the teaser image in with an overshooting scale when the bar appears.
 */
package de.zalnolor.incontrol.application.campaigns;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.attrs.Attributes;

import androidx.appcompat.content.res.AppCompatResources;

import de.zalnolor.incontrol.R;

import com.google.android.material.snackbar.ContentViewCallback;

public abstract class CampaignSnackBarBaseView extends ConstraintLayout implements ContentViewCallback {

    public ImageView teaserImage;

    public CampaignSnackBarBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutPosition;
        int illustration;

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, Attributes.attrIdsD, 0, 0);
        try {
            // Index 0 picks the layout variant and index 1 the teaser drawable; both read the
            // attribute array in Attributes.attrIdsD, and absent values fall back to 0 and the
            // default drawable.
            layoutPosition = a.getInteger(0, 0);
            illustration = a.getResourceId(1, R.drawable.illu_payback_logo);
        } finally {
            a.recycle();
        }

        // A position of 0 selects the base layout; any other value selects the top-icon variant.
        if (layoutPosition == 0) {
            View.inflate(getContext(), R.layout.snackbarview_payback_base, this);
        } else {
            View.inflate(getContext(), R.layout.snackbarview_payback_base_top_icon, this);
        }

        teaserImage = findViewById(R.id.teaser_image);

        // A layout without teaser_image leaves teaserImage null; an illustration id of -1 keeps
        // whatever image the layout set.
        if (teaserImage != null && illustration != -1) {
            teaserImage.setImageDrawable(AppCompatResources.getDrawable(getContext(), illustration));
        }

        FrameLayout frameLayout = findViewById(R.id.infoContainer);
        // getContentView runs inside this superclass constructor, before a subclass's own field
        // initializers, so implementations must not rely on those fields; both layouts must
        // contain infoContainer or this line throws NullPointerException.
        frameLayout.addView(getContentView());
    }

    public abstract View getContentView();

    @Override
    public void animateContentOut(int i, int i1) {

    }

    @Override
    public void animateContentIn(int i, int i1) {
        // Both axes scale from 0 to 1 together over 500 ms, and the overshoot interpolator briefly
        // scales the image past 1 before it settles.
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(teaserImage, SCALE_X, 0f, 1f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(teaserImage, SCALE_Y, 0f, 1f);

        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.setInterpolator(new OvershootInterpolator());
        scaleUp.setDuration(500);
        scaleUp.playTogether(scaleXUp, scaleYUp);
        scaleUp.start();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }
}
