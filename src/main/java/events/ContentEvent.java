package events;

import media.AttachmentPayload;

/**
 * The attachment of the new-conversation form, as published to its observers; payload is null
 * when there is none.
 */
public class ContentEvent {
    public final AttachmentPayload payload;

    public ContentEvent(AttachmentPayload payload) {
        this.payload = payload;
    }
}
