/*
 * Stand-in for com.helpshift.support.conversations.usersetup.ConversationSetupFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.conversations.usersetup;

import androidx.fragment.app.Fragment;

/** Shown while the user is set up for a conversation; lives inside a SupportFragment. */
public class ConversationSetupFragment extends Fragment {
}
