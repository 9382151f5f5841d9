package app.dorbelia;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The views of one activity that the SDK works with, bound under names. invalidated marks the
 * binding as out of date, for example after the consent changed.
 */
public class ActivityViewBinder implements ViewBinder {
    public boolean invalidated;
    private final Map<String, List<View>> boundViews = new HashMap<>();

    @Override
    public void clearViews() {
        boundViews.clear();
    }

    @Override
    public List<View> getViews() {
        List<View> views = new ArrayList<>();
        for (List<View> named : boundViews.values()) {
            views.addAll(named);
        }
        return views;
    }

    @Override
    public void bindView(String name, View view) {
        List<View> named = boundViews.get(name);
        if (named == null) {
            named = new ArrayList<>();
            boundViews.put(name, named);
        }
        named.add(view);
    }

    @Override
    public void unbindView(String name, View view) {
        List<View> named = boundViews.get(name);
        if (named != null) {
            named.remove(view);
            if (named.isEmpty()) {
                boundViews.remove(name);
            }
        }
    }

    @Override
    public Set<String> getNames() {
        return boundViews.keySet();
    }
}
