package consensus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LockFreeQueueTest {

    @Test
    public void keepsOrderWhenSegmentsGrowAndRefusesAfterClose() {
        LockFreeQueue<Integer> queue = new LockFreeQueue<>(false);
        for (int i = 0; i < 20; i++) {
            queue.addLast(i);
        }
        assertEquals(20, queue.getSize());
        for (int i = 0; i < 20; i++) {
            assertEquals(Integer.valueOf(i), queue.removeFirst());
        }
        assertNull(queue.removeFirst());

        queue.close();
        assertFalse(queue.addLast(99));
    }
}
