// Stand-in for the chat engine's renderer of the FAQ suggestions the support side sends, which is not in the tree.
package app.chat.messages;

import android.content.Context;

/** Shows the FAQ suggestions the support side sends as its text in an admin bubble. */
public class AdminSuggestionsAdapter extends AdminTextAdapter {
    public AdminSuggestionsAdapter(Context context) {
        super(context);
    }
}
