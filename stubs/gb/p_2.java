/* Stand-in for the chat engine's socket factory gb.p_2, which is not in the tree. */
package gb;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

/** Makes sockets: a picks the socket factory, b the proxy settings (none), c the connect timeout in ms. */
public class p_2 {

    /** The socket factories: the default, or the TLS one for secure sockets. */
    public static class SocketFactorySettings {
        public SocketFactory socketFactory;
        public SSLSocketFactory sslSocketFactory;

        public SocketFactory V(boolean secure) {
            if (secure) {
                return sslSocketFactory != null ? sslSocketFactory : SSLSocketFactory.getDefault();
            }
            return socketFactory != null ? socketFactory : SocketFactory.getDefault();
        }
    }

    /** The proxy to go through; a null host means none. */
    public static class ProxySettings {
        public String host;
        public int port = -1;
    }

    public final SocketFactorySettings a = new SocketFactorySettings();
    public final ProxySettings b = new ProxySettings();
    public int c;
}
