/*
 * Stand-in for com.helpshift.support.fragments.SupportFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.fragments;

import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.helpshift.support.fragments.HSMenuItemType;

import java.util.EnumMap;
import java.util.Map;

import menu.MenuListener;
import navigation.FragmentHost;

/** The fragment that hosts the support screens, with the menu items it shows; m moves between them. */
public class SupportFragment extends Fragment implements MenuListener {
    public FrameLayout bottomSheetContainer;
    public LinearLayout conversationLayout;
    public FragmentHost m;
    public final Map<HSMenuItemType, Boolean> menuItemVisibility = new EnumMap<>(HSMenuItemType.class);
    public final Map<HSMenuItemType, MenuItem> menuItems = new EnumMap<>(HSMenuItemType.class);

    /** Shows or hides the menu item of this type. */
    public void o3(HSMenuItemType type, boolean visible) {
        menuItemVisibility.put(type, visible);
        MenuItem item = menuItems.get(type);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
