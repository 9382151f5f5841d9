/*
 * Stand-in for com.helpshift.support.fragments.AttachmentPreviewFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.fragments;

import androidx.fragment.app.Fragment;

/** Shows an attachment before it is sent; lives inside a SupportFragment. */
public class AttachmentPreviewFragment extends Fragment {
}
