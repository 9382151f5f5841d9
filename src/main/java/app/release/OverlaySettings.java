package app.release;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of the admin overlay shared by its views: 1 idle, 2 previewing; the releases that can
 * be previewed and the one selected. State listeners hear each state change, item listeners each
 * selection.
 */
public class OverlaySettings {
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREVIEW = 2;

    public int state = STATE_IDLE;
    public int previousState = STATE_IDLE;
    public final List<ReleaseEntry> entries = new ArrayList<>();
    public ReleaseEntry selected;
    public final List<WeakReference<StateListener>> stateListeners = new ArrayList<>();
    public final List<ItemListener> itemListeners = new ArrayList<>();
    /** Set while the preview panel stands in for the chip. */
    public final Suppression suppression = new Suppression();
    /** What loads the releases; loading needs it set. */
    public Runnable loader;

    public void setState(int state) {
        this.state = state;
        for (WeakReference<StateListener> reference : new ArrayList<>(stateListeners)) {
            StateListener listener = reference.get();
            if (listener == null) {
                continue;
            }
            if (state == STATE_PREVIEW) {
                listener.onReleasesLoaded();
            } else {
                listener.onReset();
            }
        }
    }

    public void addItemListener(ItemListener listener) {
        if (!itemListeners.contains(listener)) {
            itemListeners.add(listener);
        }
    }

    /**
     * Selects the entry with the id and tells the item listeners; an unknown id changes nothing.
     */
    public void selectRelease(String id) {
        for (ReleaseEntry entry : entries) {
            if (entry.id.equals(id)) {
                selected = entry;
                for (ItemListener listener : new ArrayList<>(itemListeners)) {
                    listener.onItemChanged();
                }
                return;
            }
        }
    }

    public interface StateListener {
        void onReset();

        void onReleasesLoaded();
    }

    public interface ItemListener {
        void onItemChanged();
    }

    public static class Suppression {
        public boolean active;
    }
}
