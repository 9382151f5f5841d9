/* Stand-in for the chat engine's socket frame worker.q_2, which is not in the tree. */
package worker;

import java.nio.charset.StandardCharsets;

/** A socket frame: a the final-fragment flag, e the opcode, the payload. */
public class q_2 {
    public static final int OPCODE_TEXT = 1;
    public static final int OPCODE_CLOSE = 8;

    public boolean a;
    public int e;
    public byte[] payload;

    /** Sets the payload (null for none). */
    public q_2 j(byte[] payload) {
        this.payload = payload != null && payload.length == 0 ? null : payload;
        return this;
    }

    /** A close frame with the status code and the UTF-8 reason after it. */
    public static q_2 c(int closeCode, String reason) {
        q_2 frame = new q_2();
        frame.a = true;
        frame.e = OPCODE_CLOSE;
        byte[] text = reason == null ? new byte[0] : reason.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[2 + text.length];
        payload[0] = (byte) ((closeCode >> 8) & 0xFF);
        payload[1] = (byte) (closeCode & 0xFF);
        System.arraycopy(text, 0, payload, 2, text.length);
        frame.payload = payload;
        return frame;
    }
}
