/*
 * Keeps views bound under string names, lists them, and clears them.
 */
package app.dorbelia;

import android.view.View;

import java.util.List;
import java.util.Set;

public interface ViewBinder extends ViewHandler {
    void clearViews();

    List<View> getViews();

    void bindView(String name, View view);

    void unbindView(String name, View view);

    Set<String> getNames();
}
