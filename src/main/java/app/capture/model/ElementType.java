/*
 * Classifies a view into a short kind code by testing its class in a fixed order with instanceof,
 * falling back on the class's simple name where a subclass has no type of its own to test;
 * ElementType only wraps the resulting code, which is set once and never changes.
 */
package app.capture.model;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.StackView;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * The kind of an element's view as a short code ("RV" a RecyclerView, "LV" a ListView, "V" any other
 * view); the SDK attaches the listener that fits the code.
 */
public final class ElementType {
    public final String code;

    public ElementType(String code) {
        this.code = code;
    }

    /**
     * The code of a view's class; subclasses are tested before the classes they extend.
     */
    public static ElementType of(View view) {
        return new ElementType(codeOf(view));
    }

    /**
     * Order matters: ExpandableListView extends ListView, which extends AbsListView, so an
     * ExpandableListView stops at "ELV", whereas checking ListView first would return "LV" for it.
     */
    static String codeOf(View view) {
        if (view == null) {
            return "V";
        }
        // The simple name, without package, separates subclasses that share a parent: a
        // RecyclerView named NavigationMenuView gives "NMV", while any RecyclerView with an
        // unlisted name falls through to "RV".
        String name = view.getClass().getSimpleName();
        if (view instanceof ExpandableListView) return "ELV";
        if (view instanceof GridView) return "GV";
        if (view instanceof ListView) return "LV";
        if (view instanceof AbsListView) return "ALV";
        if (view instanceof StackView) return "STAV";
        if (view instanceof NavigationView) return "NV";
        if (view instanceof RatingBar) return name.startsWith("AppCompat") ? "ACRB" : "RB";
        if (view instanceof RadioGroup) return "RG";
        if (view instanceof RecyclerView) {
            if (name.equals("NavigationMenuView")) return "NMV";
            if (name.equals("HorizontalGridView")) return "HGV";
            if (name.equals("VerticalGridView")) return "VGV";
            return "RV";
        }
        if (view instanceof Spinner) return name.startsWith("AppCompat") ? "ACS" : "SP";
        if (view instanceof TabHost) return name.equals("FragmentTabHost") ? "FTH" : "TH";
        if (view instanceof TabLayout) return "TAL";
        if (view instanceof androidx.appcompat.widget.ActionMenuView || view instanceof android.widget.ActionMenuView) return "AMV";
        // Matched by simple name alone, so any class called ActionMenuItemView gets "AMIV"
        // whatever its package.
        if (name.equals("ActionMenuItemView")) return "AMIV";
        if (name.equals("ScrollingTabContainerView")) return "STCV";
        return "V";
    }
}
