/* Stand-in for the chat engine's socket opening handshake worker.g_2, which is not in the tree. */
package worker;

import java.util.List;
import java.util.Set;

import com.helpshift.websockets.l_2;

/**
 * The opening handshake of a socket: where it goes, and the protocols (e), extensions (f) and
 * extra headers (g) that are asked for; each list is made when its first entry comes.
 */
public class g_2 {
    public final boolean secure;
    public final String userInfo;
    public final String host;
    public final String path;
    public Set<String> e;
    public List<l_2> f;
    public List<String[]> g;

    public g_2(boolean secure, String userInfo, String host, String path) {
        this.secure = secure;
        this.userInfo = userInfo;
        this.host = host;
        this.path = path;
    }
}
