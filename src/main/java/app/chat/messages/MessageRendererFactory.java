/*
 * Maps RecyclerView view-type ints to message renderers and creates each renderer on first
 * request. Created renderers are cached in a SparseArray under their type key, so later lookups
 * return the same instance. The view type is matched against the key of each MessageViewType
 * constant. The three extra adapters are built eagerly in the constructor, and getRenderer neither
 * stores nor returns them.
 */
package app.chat.messages;

import android.content.Context;
import android.util.SparseArray;

import com.helpshift.support.conversations.messages.MessageViewType;

public class MessageRendererFactory {

    public final Context context;
    /**
     * This cache is filled lazily by getRenderer and holds at most one renderer per view-type key.
     */
    public SparseArray<MessageRenderer> renderers;
    public FooterAdapter adminRenderer;
    public TypingIndicatorAdapter systemRenderer;
    public HistoryLoadingAdapter userRenderer;

    public MessageRendererFactory(Context context) {
        super();
        this.context = context;
        renderers = new SparseArray<>();
        adminRenderer = new FooterAdapter(context);
        systemRenderer = new TypingIndicatorAdapter(context);
        userRenderer = new HistoryLoadingAdapter(context);
    }


    public MessageRenderer getRenderer(int viewType) {
        // On a cache hit, the lookup and enum scan are skipped.
        MessageRenderer renderer = renderers.get(viewType);
        if (renderer != null) {
            return renderer;
        }
        // This is a linear scan for the constant whose key equals viewType. The first match wins.
        MessageViewType[] types = MessageViewType.values();
        int length = types.length;
        MessageViewType messageViewType = null;
        for (int i = 0; i < length; ++i) {
            MessageViewType msgViewType = types[i];
            if (msgViewType.key == viewType) {
                messageViewType = msgViewType;
                break;
            }
        }
        // An unknown view type gets a new AdminTextAdapter on every call. That instance is not
        // cached, so its callback and other state are not shared between calls.
        if (messageViewType == null) {
            return new AdminTextAdapter(context);
        }
        // Each case stores under the matched constant's key, which equals viewType, so the final
        // get finds the new entry. REQUEST_FOR_REOPEN gets its own AdminTextAdapter instance,
        // separate from the text-message one. A matched type that has no case here stores nothing,
        // and the final get then returns null.
        switch (messageViewType) {
            case ADMIN_TEXT_MESSAGE:
                renderers.put(MessageViewType.ADMIN_TEXT_MESSAGE.key, new AdminTextAdapter(context));
                break;
            case ADMIN_ATTACHMENT_IMAGE:
                renderers.put(MessageViewType.ADMIN_ATTACHMENT_IMAGE.key, new ImageAttachmentAdapter(context));
                break;
            case ADMIN_ATTACHMENT_GENERIC:
                renderers.put(MessageViewType.ADMIN_ATTACHMENT_GENERIC.key, new GenericAttachmentAdapter(context));
                break;
            case ADMIN_SUGGESTIONS_LIST:
                renderers.put(MessageViewType.ADMIN_SUGGESTIONS_LIST.key, new AdminSuggestionsAdapter(context));
                break;
            case USER_TEXT_MESSAGE:
                renderers.put(MessageViewType.USER_TEXT_MESSAGE.key, new UserTextStateAdapter(context));
                break;
            case USER_ATTACHMENT_GENERIC:
                renderers.put(MessageViewType.USER_ATTACHMENT_GENERIC.key, new UserAttachmentAdapter(context));
                break;
            case USER_SCREENSHOT_ATTACHMENT:
                renderers.put(MessageViewType.USER_SCREENSHOT_ATTACHMENT.key, new UserScreenshotRenderer(context));
                break;
            case USER_SELECTABLE_OPTION:
                renderers.put(MessageViewType.USER_SELECTABLE_OPTION.key, new OptionsAdapter(context));
                break;
            case USER_REDACTED_MESSAGE:
                renderers.put(MessageViewType.USER_REDACTED_MESSAGE.key, new UserTextAdapter(context));
                break;
            case ADMIN_REDACTED_MESSAGE:
                renderers.put(MessageViewType.ADMIN_REDACTED_MESSAGE.key, new AdminMessageAdapter(context));
                break;
            case SYSTEM_DATE:
                renderers.put(MessageViewType.SYSTEM_DATE.key, new SystemMessageAdapter(context));
                break;
            case SYSTEM_DIVIDER:
                renderers.put(MessageViewType.SYSTEM_DIVIDER.key, new DividerMessageAdapter(context));
                break;
            case SYSTEM_PUBLISH_ID:
                renderers.put(MessageViewType.SYSTEM_PUBLISH_ID.key, new PublishIdMessageAdapter(context));
                break;
            case SYSTEM_CONVERSATION_REDACTED_MESSAGE:
                renderers.put(MessageViewType.SYSTEM_CONVERSATION_REDACTED_MESSAGE.key, new RedactedMessageAdapter(context));
                break;
            case ADMIN_REQUEST_ATTACHMENT:
                renderers.put(MessageViewType.ADMIN_REQUEST_ATTACHMENT.key, new ScreenshotRequestRenderer(context));
                break;
            case CONFIRMATION_REJECTED:
                renderers.put(MessageViewType.CONFIRMATION_REJECTED.key, new AdminTextAdapter2(context));
                break;
            case REQUESTED_APP_REVIEW:
                renderers.put(MessageViewType.REQUESTED_APP_REVIEW.key, new ReviewRequestRenderer(context));
                break;
            case REQUEST_FOR_REOPEN:
                renderers.put(MessageViewType.REQUEST_FOR_REOPEN.key, new AdminTextAdapter(context));
                break;
            case ACTION_CARD_MESSAGE:
                renderers.put(MessageViewType.ACTION_CARD_MESSAGE.key, new ActionCardRenderer(context));
                break;
            case USER_SMART_INTENT_MESSAGE:
                renderers.put(MessageViewType.USER_SMART_INTENT_MESSAGE.key, new UserQuaraToAdapter(context));
                break;
        }
        return renderers.get(viewType);
    }
}
