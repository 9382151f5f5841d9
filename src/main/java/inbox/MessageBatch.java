package inbox;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages a server refresh brings for one stored conversation: new ones to insert and known
 * ones to update.
 */
public class MessageBatch {
    public final List<MessageDM> newMessages = new ArrayList<>();
    public final List<MessageDM> updatedMessages = new ArrayList<>();
}
