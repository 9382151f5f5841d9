/*
 * A Handler that, on any incoming message, looks up one section by the id given at construction.
 * It posts the result as the obj of a new message to replyHandler.
 */
package faq;

import android.os.Handler;
import android.os.Message;

import com.helpshift.support.a_2;

import storage.SectionDatabase;

public class FaqLookupHandler extends Handler {

    public final a_2 support;
    public final String id;
    public final Handler replyHandler;

    public FaqLookupHandler(a_2 support, String id, Handler replyHandler) {
        this.support = support;
        this.id = id;
        this.replyHandler = replyHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        // The incoming message's contents are never read; its arrival only triggers the lookup.
        super.handleMessage(msg);
        // The object in support.b is cast to SectionDatabase, so it must be one or this line
        // throws.
        SectionItem result = ((SectionDatabase) support.b).getSection(id);
        Message message = replyHandler.obtainMessage();
        message.obj = result;
        replyHandler.sendMessage(message);
    }
}
