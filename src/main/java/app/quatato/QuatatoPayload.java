/*
 * Mutable holder: the first constructor sets label, the second source, each leaving the other
 * null, with enabled false and priority 0.
 */
package app.quatato;

public class QuatatoPayload {
    public boolean enabled;
    public int priority;
    public Object source;

    public String label;
    public String name;
    public Object value;

    public QuatatoPayload(String label, String name, Long value) {
        this.label = label;
        this.name = name;
        this.value = value;
    }

    public QuatatoPayload(Object source, String name, Long value) {
        this.source = source;
        this.name = name;
        this.value = value;
    }
}
