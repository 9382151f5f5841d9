/* Stand-in for the chat engine's socket address gb.a_2, which is not in the tree. */
package gb;

/** Host and port that a socket connects to. */
public class a_2 {
    public final String host;
    public final int port;

    public a_2(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
