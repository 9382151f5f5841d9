package app.dorbelia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keys the SDK gives to what it sees on screen.
 */
public final class Constants {
    /** The fragment key of each fragment root view seen; held weakly, so views can go. */
    private static final Map<View, String> fragmentKeys = new WeakHashMap<>();

    private Constants() {
    }

    /**
     * Marks view as the root view of fragment: its key is the fragment's class name.
     */
    public static synchronized void tagFragmentView(Object fragment, View view) {
        fragmentKeys.put(view, fragment.getClass().getName());
    }

    /**
     * The class name of the fragment whose root view this is, or null when none was tagged.
     */
    public static synchronized String getFragmentKey(View view) {
        return fragmentKeys.get(view);
    }

    /**
     * The interaction key of a root view: the class name of the activity that shows it, or of
     * the view itself when it has no activity.
     */
    public static String getKey(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context.getClass().getName() : view.getClass().getName();
    }

    /**
     * True for the SDK's own views (the designer's chip), which are never tracked.
     */
    public static boolean isIgnored(View view) {
        return view != null && view.getId() == de.zalnolor.incontrol.R.id.quatato_one_poker_chip;
    }
}
