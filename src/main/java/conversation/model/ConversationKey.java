/*
 * Immutable value made of a label, an enabled flag, a key and a value, with a copy constructor and
 * value equality. equals compares all four fields, using null-safe comparison for the strings.
 * hashCode hashes the same four fields, so equal instances hash alike.
 */
package conversation.model;

public class ConversationKey {

    public final String label;
    public final boolean enabled;

    public final String key;
    public final String value;

    public ConversationKey(String label, boolean enabled, String key, String value) {
        this.label = label;
        this.enabled = enabled;
        this.key = key;
        this.value = value;
    }

    public ConversationKey(ConversationKey other) {
        this.label = other.label;
        this.enabled = other.enabled;
        this.key = other.key;
        this.value = other.value;
    }

    @Override
    public boolean equals(Object object) {
        // Uses instanceof, so an instance of a subclass passes this check when compared from the
        // base side.
        if (!(object instanceof ConversationKey)) {
            return false;
        }
        ConversationKey other = (ConversationKey) object;
        return other.enabled == this.enabled
                && java.util.Objects.equals(other.key, this.key)
                && java.util.Objects.equals(other.value, this.value)
                && java.util.Objects.equals(other.label, this.label);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(label, enabled, key, value);
    }

}
