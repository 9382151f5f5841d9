/* Stand-in for the chat engine's log buffer interface app.logging.LogMessage, which is not in the tree. */
package app.logging;

import model.StringBundle;

/** Keeps log messages until they are sent. */
public interface LogMessage {
    void addMessage(StringBundle message);
}
