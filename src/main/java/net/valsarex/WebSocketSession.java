/*
 * Wraps a k_2 socket together with a callback target. SessionBuilder parses and checks a ws, wss,
 * http or https URI and creates the socket with host, port, path and optional extensions,
 * subprotocols and headers. It returns a session whose constructor attaches a SessionListener to
 * the socket. sendText sends the string as one frame and reports any failure to the callback
 * instead of throwing. close acts on the socket's state under its StateManager lock, then marks
 * the socket closing and stops the two thread objects it detaches from j and k.
 */
package net.valsarex;

import com.helpshift.websockets.StateManager;
import com.helpshift.websockets.WebSocketState;
import com.helpshift.websockets.e_2;
import com.helpshift.websockets.i_2;
import com.helpshift.websockets.j_2;
import com.helpshift.websockets.k_2;
import com.helpshift.websockets.l_2;
import com.helpshift.websockets.p_2;

import worker.d_2;
import worker.g_2;
import worker.q_2;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebSocketSession
{
    public final k_2 socket;
    public final SessionCallback listener;
    
    public WebSocketSession( final k_2 socket, final SessionCallback listener ) {
        this.socket = socket;
        this.listener = listener;
        // Registration happens under the lock on the listener list c, and sets a to true together
        // with the add.
        final SessionListener listener2 = new SessionListener( this, listener );
        final n8.c_2 listenerManager = socket.c;
        Objects.requireNonNull( listenerManager );
        synchronized( (List)listenerManager.c ) {
            ( (List)listenerManager.c ).add( listener2 );
            listenerManager.a = true;
        }
    }
    
    public void close() {
        final k_2 socket = this.socket;
        final StateManager stateManager = socket.b;
        synchronized( stateManager ) {
            // Only CREATED and OPEN do any work; every other state returns at once without
            // touching the threads.
            switch( socket.b.a ) {
                case CREATED: {
                    // Never connected: finish on a separate thread.
                    final d_2 finisher = new d_2( socket );
                    finisher.a();
                    finisher.start();
                    return;
                }
                case OPEN: {
                    socket.b.a( StateManager.CloseInitiator.CLIENT );
                    // Close frame with status 1000 (normal closure).
                    socket.e( q_2.c( 1000, null ) );
                    break;
                }
                default:
                    return;
            }
        }
        // Reached only from the OPEN case and run outside the StateManager lock.
        socket.c.e( WebSocketState.CLOSING );
        final i_2 readingThread;
        final p_2 writingThread;
        // Swapping j and k to null under the f lock means only one caller receives each thread
        // object; a concurrent close sees nulls and skips stopping them.
        synchronized( socket.f ) {
            readingThread = socket.j;
            writingThread = socket.k;
            socket.j = null;
            socket.k = null;
        }
        if( readingThread != null ) {
            boolean alreadyStopping;
            // d_4 is read and set under the thread's monitor, so only the first caller interrupts
            // the thread, stores 10000 in n and calls g.
            synchronized( readingThread ) {
                alreadyStopping = readingThread.d_4;
                readingThread.d_4 = true;
            }
            if( !alreadyStopping ) {
                readingThread.interrupt();
                readingThread.n = 10000L;
                readingThread.g();
            }
        }
        if( writingThread != null ) {
            // Setting i and calling notifyAll under the writer's monitor wakes anything waiting on
            // it so it can see i.
            synchronized( writingThread ) {
                writingThread.i = true;
                writingThread.notifyAll();
            }
        }
    }
    
    public void sendText( final String text ) {
        try {
            final k_2 socket = this.socket;
            Objects.requireNonNull( socket );
            final q_2 frame = new q_2();
            frame.a = true;
            frame.e = 1;
            // A null or empty string gives j(null) rather than encoding an empty string through
            // e_2.a.
            if( text == null || text.length() == 0 ) {
                frame.j( null );
            }
            else {
                frame.j( e_2.a( text ) );
            }
            socket.e( frame );
        }
        catch( Exception ex ) {
            // Any exception from building or sending the frame is passed with its message to the
            // listener's c and not rethrown; a listener that is not an a_2 makes the cast below
            // throw ClassCastException.
            final SessionCallback listener = this.listener;
            final String message = ex.getMessage();
            ( (com.helpshift.conversation.activeconversation.a_2)listener ).c( this, message );
        }
    }
    
    /**
     * Collects settings before build: a timeout that must be zero or more, the target listener,
     * the URI string, and lists of extensions, protocols and headers; each build makes a new
     * socket and session from the current values.
     */
    public static class SessionBuilder
    {
        public int timeout;
        public SessionCallback listener;
        public String uri;
        public List<String> extensions;
        public List<String> protocols;
        public Map<String, String> headers;
        
        public SessionBuilder( final String uri ) {
            this.extensions = new ArrayList<>();
            this.protocols = new ArrayList<>();
            this.headers = new HashMap<>();
            this.uri = uri;
        }
        
        /**
         * Fails with IllegalArgumentException for a negative timeout, a null or malformed URI, an
         * empty or unknown scheme, an empty host or an invalid protocol name; an extension that
         * l_2.a cannot parse is skipped instead.
         */
        public WebSocketSession build() throws IOException {
            final gb.p_2 requester = new gb.p_2();
            final int timeout = this.timeout;
            if( timeout < 0 ) {
                throw new IllegalArgumentException( "timeout value cannot be negative." );
            }
            requester.c = timeout;
            final String uri = this.uri;
            if( uri == null ) {
                throw new IllegalArgumentException( "The given URI is null." );
            }
            if( timeout < 0 ) {
                throw new IllegalArgumentException( "The given timeout value is negative." );
            }
            final URI create = URI.create( uri );
            if( create == null ) {
                throw new IllegalArgumentException( "The given URI is null." );
            }
            if( timeout < 0 ) {
                throw new IllegalArgumentException( "The given timeout value is negative." );
            }
            final String scheme = create.getScheme();
            final String userInfo = create.getUserInfo();
            final SecureRandom random = e_2.a;
            String host = create.getHost();
            // java.net.URI leaves the host null when the authority is not a server name, for
            // example one with an underscore. The host is then taken from the raw authority, where
            // "user@my_host:8080" matches with group 2 "my_host", and failing that from the whole
            // URI string.
            if( host == null ) {
                final String rawAuthority = create.getRawAuthority();
                String group = null;
                Matcher matcher;
                if( rawAuthority != null && ( matcher = Pattern.compile( "^(.*@)?([^:]+)(:\\d+)?$" ).matcher( rawAuthority ) ) != null && matcher.matches() ) {
                    group = matcher.group( 2 );
                }
                host = group;
                if( group == null ) {
                    final String string = create.toString();
                    host = group;
                    if( string != null ) {
                        final Matcher matcher2 = Pattern.compile( "^\\w+://([^@/]*@)?([^:/]+)(:\\d+)?(/.*)?$" ).matcher( string );
                        host = group;
                        if( matcher2 != null ) {
                            if( matcher2.matches() ) {
                                host = matcher2.group( 2 );
                            }
                            else {
                                host = group;
                            }
                        }
                    }
                }
            }
            final int port = create.getPort();
            String rawPath = create.getRawPath();
            final String rawQuery = create.getRawQuery();
            if( scheme == null || scheme.length() == 0 ) {
                throw new IllegalArgumentException( "The scheme part is empty." );
            }
            final boolean secure;
            // The scheme match ignores case, so "WSS" and "https" both select a secure socket, and
            // http and https are treated like ws and wss.
            if( "wss".equalsIgnoreCase( scheme ) || "https".equalsIgnoreCase( scheme ) ) {
                secure = true;
            }
            else if( "ws".equalsIgnoreCase( scheme ) || "http".equalsIgnoreCase( scheme ) ) {
                secure = false;
            }
            else {
                throw new IllegalArgumentException( "Bad scheme: " + scheme );
            }
            if( host == null || host.length() == 0 ) {
                throw new IllegalArgumentException( "The host part is empty." );
            }
            // Path example: an empty raw path becomes "/", "chat" becomes "/chat", and "/chat" is
            // kept.
            if( rawPath != null && rawPath.length() != 0 ) {
                if( !rawPath.startsWith( "/" ) ) {
                    rawPath = "/" + rawPath;
                }
            }
            else {
                rawPath = "/";
            }
            final int socketPort = ( port >= 0 ) ? port : ( secure ? 443 : 80 );
            Objects.requireNonNull( requester.b );
            final Socket socket = requester.a.V( secure ).createSocket();
            final gb.a_2 address = new gb.a_2( host, socketPort );
            final j_2 connector = new j_2( socket, address, timeout );
            final String hostHeader = ( port >= 0 ) ? host + ":" + port : host;
            final String path = ( rawQuery != null ) ? rawPath + "?" + rawQuery : rawPath;
            final k_2 webSocket = new k_2( requester, secure, userInfo, hostHeader, path, connector );
            // On a java.net.Socket, a timeout of zero means reads wait without limit.
            webSocket.a.g.setSoTimeout( 0 );
            for( final String extension : this.extensions ) {
                final g_2 handshake = webSocket.g;
                final l_2 parsed = l_2.a( extension );
                if( parsed == null ) {
                    continue;
                }
                synchronized( handshake ) {
                    if( handshake.f == null ) {
                        handshake.f = new ArrayList<>();
                    }
                    handshake.f.add( parsed );
                }
            }
            for( final String protocol : this.protocols ) {
                final g_2 handshake = webSocket.g;
                // Protocol names must be printable ASCII without separator characters.
                boolean valid = false;
                if( protocol != null && protocol.length() != 0 ) {
                    valid = true;
                    final int length = protocol.length();
                    for( int index = 0; index < length; index++ ) {
                        final char ch = protocol.charAt( index );
                        // A space (below '!') or any non-ASCII character fails the range test at
                        // once; characters inside the range are then checked with ya.b_2.I.
                        if( ch < '!' || '~' < ch || ya.b_2.I( ch ) ) {
                            valid = false;
                            break;
                        }
                    }
                }
                if( !valid ) {
                    throw new IllegalArgumentException( "'protocol' must be a non-empty string with characters in the range U+0021 to U+007E not including separator characters." );
                }
                synchronized( handshake ) {
                    // The protocols go into a LinkedHashSet, so a repeated protocol is kept once,
                    // in the order it first appeared.
                    if( handshake.e == null ) {
                        handshake.e = new LinkedHashSet<>();
                    }
                    handshake.e.add( protocol );
                }
            }
            for( final String name : this.headers.keySet() ) {
                String value = this.headers.get( name );
                final g_2 handshake = webSocket.g;
                // A header with a null or empty name is dropped, while a null value is sent as an
                // empty string; the HashMap gives no fixed header order.
                if( name != null && name.length() != 0 ) {
                    if( value == null ) {
                        value = "";
                    }
                    synchronized( handshake ) {
                        if( handshake.g == null ) {
                            handshake.g = new ArrayList<>();
                        }
                        handshake.g.add( new String[]{ name, value } );
                    }
                }
            }
            // A null listener is accepted here; the first event SessionListener forwards would
            // then fail on requireNonNull or a null dereference.
            return new WebSocketSession( webSocket, this.listener );
        }
    }
}
