/* Stand-in for the chat engine's platform.Environment, which is not in the tree; it is the engine's JSON writer (com.helpshift.common.platform.c_2). */
package platform;

public class Environment extends com.helpshift.common.platform.c_2 {
}
