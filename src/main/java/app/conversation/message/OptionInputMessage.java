/*
 * Builds an OPTION_INPUT message from either a FAQ option message or an admin option input
 * message, copying the source's e, q, r, f, d_4 and g fields and its option input. The parent
 * always receives OPTION_INPUT, while messageType keeps the source's own type from b. The copy
 * constructor, used by all three copy methods, gives the copy its own OptionInput.
 */
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.i_2;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;

public class OptionInputMessage extends i_2 {
    public final OptionInput optionInput;
    public final MessageType messageType;

    public OptionInputMessage(FaqOptionMessage faqOptionMessage) {
        super(faqOptionMessage.e, faqOptionMessage.q, faqOptionMessage.r, faqOptionMessage.f, MessageType.OPTION_INPUT);
        this.d_4 = faqOptionMessage.d_4;
        // Shared by reference, so changes to the input show in both the source message and this
        // one.
        this.optionInput = faqOptionMessage.optionInput;
        this.messageType = faqOptionMessage.b;
        this.g = faqOptionMessage.g;
    }

    public OptionInputMessage(AdminOptionInputDM inputMessage) {
        super(inputMessage.e, inputMessage.q, inputMessage.r, inputMessage.f, MessageType.OPTION_INPUT);
        this.d_4 = inputMessage.d_4;
        this.optionInput = inputMessage.t;
        this.messageType = inputMessage.b;
        this.g = inputMessage.g;
    }

    public OptionInputMessage(OptionInputMessage message) {
        super(message);
        optionInput = new OptionInput(message.optionInput);
        this.messageType = message.messageType;
    }

    @Override
    public Object a() {
        return new OptionInputMessage(this);
    }

    @Override
    public MessageDM b_5() {
        return new OptionInputMessage(this);
    }

    @Override
    public i_2 q_3() {
        return new OptionInputMessage(this);
    }
}
