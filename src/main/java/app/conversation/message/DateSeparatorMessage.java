/*
 * A date separator built as a SYSTEM_DATE message from an empty first argument, the date
 * description and a timestamp, plus a flag for whether the time is shown. Both a() and b_5()
 * return a fresh copy through the copy constructor.
 */
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.g_2;

public class DateSeparatorMessage extends g_2 {
    public boolean showTime;

    public DateSeparatorMessage(String dateDescription, long timestampInMillis, boolean showTime) {
        super("", dateDescription, timestampInMillis, MessageType.SYSTEM_DATE);
        this.showTime = showTime;
    }

    public DateSeparatorMessage(DateSeparatorMessage source) {
        super(source);
        this.showTime = source.showTime;
    }

    @Override
    public Object a() {
        return new DateSeparatorMessage(this);
    }

    @Override
    public MessageDM b_5() {
        return new DateSeparatorMessage(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DateSeparatorMessage){
            DateSeparatorMessage obj = (DateSeparatorMessage) o;
            // Equality rests on the inherited q field alone, so showTime and the timestamp play no
            // part.
            return obj.q.equals(q);
        }
        return false;
    }
}
