/*
 * Stand-in for com.helpshift.support.fragments.SupportFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use. It shows the support screen that its
 * arguments ask for (key "support_screen", a Support.Screen kind): the conversation (ConversationalFragment) in
 * conversationLayout, with the smart-intent sheet's container below it.
 */
package com.helpshift.support.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.helpshift.support.Support;
import com.helpshift.support.conversations.ConversationalFragment;
import com.helpshift.support.fragments.HSMenuItemType;
import de.zalnolor.incontrol.R;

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

    /** The argument that names the support screen to show. */
    public static final String ARG_SCREEN = "support_screen";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        conversationLayout = new LinearLayout(requireContext());
        conversationLayout.setId(R.id.support_conversation_layout);
        conversationLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(conversationLayout, new FrameLayout.LayoutParams(-1, -1));
        bottomSheetContainer = new FrameLayout(requireContext());
        bottomSheetContainer.setId(R.id.support_bottom_sheet_container);
        bottomSheetContainer.setVisibility(View.GONE);
        root.addView(bottomSheetContainer, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (savedInstanceState == null && arguments != null
                && arguments.getInt(ARG_SCREEN) == Support.Screen.CONVERSATION) {
            // The user sees the conversation: its messages are read.
            Support.unreadCount = 0;
            getChildFragmentManager().beginTransaction()
                    .add(R.id.support_conversation_layout, new ConversationalFragment())
                    .commitNow();
        }
    }

    /** Shows or hides the menu item of this type. */
    public void o3(HSMenuItemType type, boolean visible) {
        menuItemVisibility.put(type, visible);
        MenuItem item = menuItems.get(type);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    /** Request code of the attachment picker started by Z2. */
    public static final int REQUEST_PICK_ATTACHMENT = 0x7f01;

    /** The attachment request being picked: key_attachment_mode, key_refers_id, key_attachment_type. */
    public Bundle attachmentRequest;

    /**
     * Opens the system picker for the attachment the bundle asks for (key_attachment_type 1 is a
     * photo, 2 a video, anything else a document) and keeps the bundle for the picked result.
     */
    public void Z2(Bundle bundle) {
        attachmentRequest = bundle;
        int type = bundle.getInt("key_attachment_type");
        String mimeType = type == 1 ? "image/*" : type == 2 ? "video/*" : "*/*";
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_PICK_ATTACHMENT);
    }
}
