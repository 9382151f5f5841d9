package media;

/**
 * An attachment picked for a message: its file path or address (label), its file name and its
 * creation time (value).
 */
public class AttachmentPayload {
    public final String label;
    public final String name;
    public final Object value;

    public AttachmentPayload(String label, String name, Object value) {
        this.label = label;
        this.name = name;
        this.value = value;
    }
}
