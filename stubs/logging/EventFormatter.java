// Stand-in for the chat engine's log extra formatter, which is not in the tree.
package logging;

/** Makes a named value into the text that a log line carries beside its message. */
public final class EventFormatter {
    private EventFormatter() {
    }

    public static String format(String name, Object value) {
        return name + " : " + value;
    }
}
