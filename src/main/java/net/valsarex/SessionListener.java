/*
 * Adapts every n_2 event on a socket to one SessionCallback, which each acting method casts to a_2
 * and pairs with the owning WebSocketSession. Method a runs on connection: it logs, sets the
 * target's flags, and either calls m.Q or sends a subscription text through the session. Methods
 * c, g, j, n and t pass the exception's message to the target's c. e logs the disconnect and
 * clears n and e, and x hands an incoming text message on; every other event is ignored.
 */
package net.valsarex;

import com.helpshift.conversation.activeconversation.a_2;
import com.helpshift.websockets.ThreadType;
import com.helpshift.websockets.WebSocketException;
import com.helpshift.websockets.WebSocketState;
import com.helpshift.websockets.k_2;
import com.helpshift.websockets.n_2;

import worker.q_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SessionListener implements n_2 {
    public final SessionCallback target;

    public final WebSocketSession connection;

    /**
     * WebSocketSession creates one of these in its constructor and adds it to the socket's
     * listener list.
     */
    public SessionListener( final WebSocketSession connection, final SessionCallback target ) {
        this.target = target;
        this.connection = connection;
    }

    @Override // com.helpshift.websockets.n_2
    public void a( final k_2 socket, final Map<String, List<String>> headers ) throws Exception {
        final SessionCallback target = this.target;
        final WebSocketSession connection = this.connection;
        // A target that is not an a_2 makes this cast throw ClassCastException; a null target
        // passes the cast and is caught by requireNonNull.
        final a_2 dm = (a_2)target;
        Objects.requireNonNull( dm );
        ya.b_2.f( "Helpshift_LiveUpdateDM", "web-socket connected", null, null );
        dm.f = false;
        dm.n = true;
        // When e is set, or when h is null, no subscription is sent and m.Q is called instead; the
        // topic text is sent only when e is false and h is present.
        if( dm.e ) {
            dm.m.Q();
        }
        else if( dm.h != null ) {
            ya.b_2.f( "Helpshift_LiveUpdateDM", "Subscribing to conversation topic", null, null );
            // The topic name is the fixed prefix followed by o, sent through sendText, which
            // reports send failures to the target's c instead of throwing.
            connection.sendText( "[104, [\"agent_type_act.issue." + dm.o + "\"]]" );
            // Increments the counter c and wraps the new value in an e_2, passed to i.f with 60
            // seconds converted by TimeUnit to 60000 milliseconds.
            dm.i.f( dm.new e_2( dm.c.incrementAndGet() ), TimeUnit.SECONDS.toMillis( 60 ) );
        }
        else {
            dm.m.Q();
        }
    }

    @Override // com.helpshift.websockets.n_2
    public void b( final k_2 socket, final q_2 frame ) throws Exception {
    }

    /**
     * This method and g, j, n and t all report errors the same way: the session and
     * cause.getMessage(), which may be null, go to the target's c.
     */
    @Override // com.helpshift.websockets.n_2
    public void c( final k_2 socket, final WebSocketException cause, final q_2 frame ) throws Exception {
        ( (a_2)this.target ).c( this.connection, cause.getMessage() );
    }

    @Override // com.helpshift.websockets.n_2
    public void d( final k_2 socket, final WebSocketException cause, final q_2 unused ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void e( final k_2 socket, final q_2 serverCloseFrame, final q_2 clientCloseFrame, final boolean cancelled ) throws Exception {
        final a_2 dm = (a_2)this.target;
        Objects.requireNonNull( dm );
        ya.b_2.f( "Helpshift_LiveUpdateDM", "web-socket disconnected", null, null );
        // Clearing e means that on the next connection, method a takes the subscription branch
        // whenever h is set.
        dm.n = false;
        dm.e = false;
    }

    @Override // com.helpshift.websockets.n_2
    public void f( final k_2 socket, final q_2 unused ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void g( final k_2 socket, final WebSocketException cause ) throws Exception {
        ( (a_2)this.target ).c( this.connection, cause.getMessage() );
    }

    @Override // com.helpshift.websockets.n_2
    public void h( final k_2 socket, final q_2 frame ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void i( final k_2 socket, final q_2 closeFrame ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void j( final k_2 socket, final WebSocketException cause, final byte[] data ) throws Exception {
        ( (a_2)this.target ).c( this.connection, cause.getMessage() );
    }

    @Override // com.helpshift.websockets.n_2
    public void k( final k_2 socket, final Throwable error ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void l( final k_2 socket, final ThreadType type, final Thread thread ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void m( final k_2 socket, final q_2 frame ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void n( final k_2 socket, final WebSocketException cause ) throws Exception {
        ( (a_2)this.target ).c( this.connection, cause.getMessage() );
    }

    @Override // com.helpshift.websockets.n_2
    public void o( final k_2 socket, final ThreadType type, final Thread thread ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void p( final k_2 socket, final byte[] frame ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void q( final k_2 socket, final WebSocketState state ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void r( final k_2 socket, final q_2 frame ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void s( final k_2 socket, final String enabledExtensions, final List<String[]> protocolExtensions ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void t( final k_2 socket, final WebSocketException cause, final byte[] frame ) throws Exception {
        ( (a_2)this.target ).c( this.connection, cause.getMessage() );
    }

    @Override // com.helpshift.websockets.n_2
    public void u( final k_2 socket, final q_2 frame ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void v( final k_2 socket, final q_2 frame ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void w( final k_2 socket, final q_2 frame ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void x( final k_2 socket, final String message ) throws Exception {
        final a_2 dm = (a_2)this.target;
        // The raw text is wrapped in a new d_2 bound to dm and passed to dm.i.c.a, and Q is called
        // on the result.
        dm.i.c.a( dm.new d_2( message ) ).Q();
    }

    @Override // com.helpshift.websockets.n_2
    public void y( final k_2 socket, final ThreadType type, final Thread thread ) throws Exception {
    }

    @Override // com.helpshift.websockets.n_2
    public void z( final k_2 socket, final q_2 frame ) throws Exception {
    }
}
