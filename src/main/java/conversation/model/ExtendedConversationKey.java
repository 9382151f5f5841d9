/*
 * Extends ConversationKey with an extra string, a version number and a mutable session callback.
 * copy returns a new instance built by the copy constructor, and that copy shares the same
 * callback reference.
 */
package conversation.model;

import copying.Copyable;

import session.ConversationSession;

public class ExtendedConversationKey extends ConversationKey implements Copyable {

    public final String extra;
    public final int version;

    public ConversationSession callback;

    public ExtendedConversationKey(String label, boolean enabled, String key, String value, String extra, int version) {
        super(label, enabled, key, value);
        this.extra = extra;
        this.version = version;
    }

    public ExtendedConversationKey(ExtendedConversationKey other) {
        super(other);
        this.extra = other.extra;
        this.version = other.version;
        this.callback = other.callback;
    }

    @Override
    public Object copy() {
        return new ExtendedConversationKey(this);
    }

    /**
     * Adds version and extra to the base comparison but ignores callback. The inherited hashCode
     * covers only the four base fields, which still agrees with this equals.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExtendedConversationKey)) {
            return false;
        }
        ExtendedConversationKey other = (ExtendedConversationKey) object;
        return other.version == this.version
                && java.util.Objects.equals(other.extra, this.extra)
                && super.equals(object);
    }

}
