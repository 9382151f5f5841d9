/*
 * Stand-in for com.helpshift.websockets.n_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

import java.util.List;
import java.util.Map;

import worker.q_2;

/**
 * Told about the events of a socket (k_2): a connected (with the response headers), e disconnected
 * (server and client close frames, whether closed by the server), q state changed, x text message,
 * and the frame, error and thread events.
 */
public interface n_2 {
    void a(k_2 socket, Map<String, List<String>> headers) throws Exception;

    void b(k_2 socket, q_2 frame) throws Exception;

    void c(k_2 socket, WebSocketException cause, q_2 frame) throws Exception;

    void d(k_2 socket, WebSocketException cause, q_2 frame) throws Exception;

    void e(k_2 socket, q_2 serverCloseFrame, q_2 clientCloseFrame, boolean closedByServer) throws Exception;

    void f(k_2 socket, q_2 frame) throws Exception;

    void g(k_2 socket, WebSocketException cause) throws Exception;

    void h(k_2 socket, q_2 frame) throws Exception;

    void i(k_2 socket, q_2 frame) throws Exception;

    void j(k_2 socket, WebSocketException cause, byte[] data) throws Exception;

    void k(k_2 socket, Throwable cause) throws Exception;

    void l(k_2 socket, ThreadType type, Thread thread) throws Exception;

    void m(k_2 socket, q_2 frame) throws Exception;

    void n(k_2 socket, WebSocketException cause) throws Exception;

    void o(k_2 socket, ThreadType type, Thread thread) throws Exception;

    void p(k_2 socket, byte[] data) throws Exception;

    void q(k_2 socket, WebSocketState state) throws Exception;

    void r(k_2 socket, q_2 frame) throws Exception;

    void s(k_2 socket, String name, List<String[]> values) throws Exception;

    void t(k_2 socket, WebSocketException cause, byte[] data) throws Exception;

    void u(k_2 socket, q_2 frame) throws Exception;

    void v(k_2 socket, q_2 frame) throws Exception;

    void w(k_2 socket, q_2 frame) throws Exception;

    void x(k_2 socket, String text) throws Exception;

    void y(k_2 socket, ThreadType type, Thread thread) throws Exception;

    void z(k_2 socket, q_2 frame) throws Exception;
}
