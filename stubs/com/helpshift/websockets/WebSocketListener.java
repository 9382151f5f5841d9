/*
 * Stand-in for com.helpshift.websockets.WebSocketListener of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

import worker.FeatureToggleSource;

/** Told about the events of a chat socket. */
public interface WebSocketListener {
    void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception;

    void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception;

    void onError(WebSocket websocket, WebSocketException cause) throws Exception;

    void onFrameError(WebSocket websocket, WebSocketException cause, FeatureToggleSource frame) throws Exception;

    void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception;

    void onThreadCreated(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception;

    void onThreadStarted(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception;

    void onThreadStopping(WebSocket websocket, ThreadType threadType, Thread thread) throws Exception;
}
