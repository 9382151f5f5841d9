/*
 * Stand-in for com.helpshift.widget.TextViewState of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.widget;

/** The state of an input field: its text, its error (d) and whether it is required (e). */
public class TextViewState {
    public enum TextViewStatesError { EMPTY, ONLY_SPECIAL_CHARACTERS, LESS_THAN_MINIMUM_LENGTH, INVALID_EMAIL }

    public String text = "";
    public TextViewStatesError d;
    public boolean e;

    public String d() {
        return text;
    }
}
