/* Stand-in for the chat engine's logging.LogMessageMapper, which is not in the tree. */
package logging;

import menu2.CommonHelper;

/** The helper that the campaigns' log lines are mapped with, set at the campaigns' install. */
public final class LogMessageMapper {
    public static volatile CommonHelper helper;

    private LogMessageMapper() {
    }
}
