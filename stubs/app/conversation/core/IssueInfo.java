// Stand-in for the chat engine's state of one issue as the message list shows it, which is not in the tree.
package app.conversation.core;

import com.helpshift.conversation.dto.IssueState;

/** One issue: its id and state, its description, whether it was shown already, and whether the issue is hidden. */
public class IssueInfo {
    public final long id;
    public IssueState state;
    public String description;
    public boolean descriptionShown;
    public boolean hidden;

    public IssueInfo(long id, IssueState state) {
        this.id = id;
        this.state = state;
    }
}
