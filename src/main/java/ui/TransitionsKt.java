package ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import h2.i_2;
import h2.n_2;

import java.util.ArrayList;

public abstract class TransitionsKt {
    // changes the view's visibility with an animated transition in its parent
    public static void setVisibilityWithTransition(View view, int i) {
        i_2 slideTransition = new i_2();
        slideTransition.P(80);
        // The duration follows the platform's short animation time rather than a fixed value.
        slideTransition.c = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        ArrayList types = slideTransition.k;
        if (types == null) {
            types = new ArrayList<>();
        }
        // RecyclerView is added at most once, even when the list already holds entries.
        if (!types.contains(RecyclerView.class)) {
            types.add(RecyclerView.class);
        }
        slideTransition.k = types;
        // A parent that is not a ViewGroup makes this cast throw before the visibility changes.
        n_2.a((ViewGroup) view.getParent(), slideTransition);
        view.setVisibility(i);
    }
}
