/*
 * Stand-in for com.helpshift.support.conversations.NewConversationFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.conversations;

import androidx.fragment.app.Fragment;

import app.support.NewConversationBinding;
import app.ui.actions.NewConversationViewModel;

/** The screen that starts a new conversation; m holds its form views, l its state. */
public class NewConversationFragment extends Fragment {
    public NewConversationBinding m;
    public NewConversationViewModel l;
}
