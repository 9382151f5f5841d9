package ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

public abstract class TransitionsKt {
    // changes the view's visibility with an animated transition in its parent
    public static void setVisibilityWithTransition(View view, int i) {
        Slide slideTransition = new Slide();
        slideTransition.setSlideEdge(Gravity.BOTTOM);
        // The duration follows the platform's short animation time rather than a fixed value.
        slideTransition.setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
        // RecyclerViews are left out of the transition; the exclude list holds the type once.
        slideTransition.excludeTarget(RecyclerView.class, true);
        // A parent that is not a ViewGroup makes this cast throw before the visibility changes.
        TransitionManager.beginDelayedTransition((ViewGroup) view.getParent(), slideTransition);
        view.setVisibility(i);
    }
}
