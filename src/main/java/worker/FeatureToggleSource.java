package worker;

/**
 * One frame of a web socket: fin marks the last frame of a message, opcode its kind (1 text,
 * 2 binary, 8 close, 9 ping, 10 pong) and payload its data, null when it has none.
 * Listeners get it with onFrameError when a frame fails.
 */
public class FeatureToggleSource {
    public boolean fin;
    public int opcode;
    public byte[] payload;
}
