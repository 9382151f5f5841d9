/*
 * Checks the two ways DisposableGroup lets go of a member, and what happens to additions once the
 * group is disposed.
 */
package app.disposal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class DisposableGroupTest {

    @Test
    public void deleteTakesOutWithoutDisposingAndRemoveDisposes() {
        DisposableGroup group = new DisposableGroup();
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        group.add(first);
        group.add(second);

        // delete only takes the member out, so the member stays undisposed and a second delete
        // returns false. remove also disposes it.
        assertTrue(group.delete(first));
        assertFalse(first.isDisposed());
        assertFalse(group.delete(first));
        assertTrue(group.remove(second));
        assertTrue(second.isDisposed());
        assertEquals(0, group.size());
    }

    @Test
    public void disposedGroupDisposesWhatIsAddedLater() {
        DisposableGroup group = new DisposableGroup();
        Disposable held = Disposables.empty();
        group.add(held);
        group.dispose();
        assertTrue(held.isDisposed());

        Disposable late = Disposables.empty();
        // A disposed group refuses an addition, returning false, and disposes it at once.
        assertFalse(group.add(late));
        assertTrue(late.isDisposed());
    }
}
