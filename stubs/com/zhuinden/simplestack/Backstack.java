/*
 * Stands in for com.zhuinden.simplestack.Backstack of the simple-stack library (not served):
 * a history of navigation keys whose changes are queued and run one at a time through the
 * attached StateChanger. A change becomes the history once the changer reports it complete.
 */
package com.zhuinden.simplestack;

import android.os.Parcelable;

import com.zhuinden.statebundle.StateBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Backstack {

    private static final String HISTORY = "HISTORY";

    private List<Object> initialKeys = Collections.emptyList();
    private List<Object> history = new ArrayList<>();
    private final LinkedList<PendingChange> queue = new LinkedList<>();
    private StateChanger stateChanger;
    private boolean changeRunning;

    private static final class PendingChange {
        final List<Object> newKeys;
        final int direction;

        PendingChange(List<Object> newKeys, int direction) {
            this.newKeys = newKeys;
            this.direction = direction;
        }
    }

    public Backstack() {
    }

    /** Sets the keys that the first state change shows. */
    public void setup(List<?> initialKeys) {
        if (initialKeys == null || initialKeys.isEmpty()) {
            throw new IllegalArgumentException("Initial keys must not be empty!");
        }
        this.initialKeys = new ArrayList<>(initialKeys);
    }

    /**
     * Attaches the state changer. The first attach shows the initial keys; queued changes run now.
     */
    public void setStateChanger(StateChanger stateChanger) {
        this.stateChanger = stateChanger;
        if (history.isEmpty() && queue.isEmpty() && !changeRunning) {
            queue.add(new PendingChange(new ArrayList<>(initialKeys), StateChange.REPLACE));
        }
        runNext();
    }

    public void setHistory(List<?> newHistory, int direction) {
        if (newHistory == null || newHistory.isEmpty()) {
            throw new IllegalArgumentException("New history must not be empty!");
        }
        enqueue(new ArrayList<>(newHistory), direction);
    }

    /**
     * Goes back to the key if the history holds it, dropping the keys above it; else pushes it.
     */
    public void goTo(Object newKey) {
        List<Object> current = new ArrayList<>(latestKeys());
        int index = current.indexOf(newKey);
        if (index >= 0) {
            enqueue(new ArrayList<>(current.subList(0, index + 1)), StateChange.BACKWARD);
        } else {
            current.add(newKey);
            enqueue(current, StateChange.FORWARD);
        }
    }

    /**
     * Removes the top key. Returns false when only the root key is left, true otherwise (also
     * while a change is still running, which swallows the back press).
     */
    public boolean goBack() {
        if (changeRunning || !queue.isEmpty()) {
            return true;
        }
        if (history.size() <= 1) {
            return false;
        }
        enqueue(new ArrayList<>(history.subList(0, history.size() - 1)), StateChange.BACKWARD);
        return true;
    }

    /** Saves the history, or the initial keys before anything was shown. */
    public StateBundle toBundle() {
        ArrayList<Parcelable> keys = new ArrayList<>();
        for (Object key : history.isEmpty() ? initialKeys : history) {
            keys.add((Parcelable) key);
        }
        StateBundle bundle = new StateBundle();
        bundle.putParcelableArrayList(HISTORY, keys);
        return bundle;
    }

    /** Restores a saved history: before the first change it replaces the initial keys. */
    public void fromBundle(StateBundle bundle) {
        if (bundle == null) {
            return;
        }
        List<Parcelable> keys = bundle.getParcelableArrayList(HISTORY);
        if (keys == null || keys.isEmpty()) {
            return;
        }
        if (history.isEmpty() && !changeRunning) {
            queue.clear();
            initialKeys = new ArrayList<Object>(keys);
        } else {
            setHistory(keys, StateChange.REPLACE);
        }
    }

    private List<Object> latestKeys() {
        if (!queue.isEmpty()) {
            return queue.getLast().newKeys;
        }
        return history.isEmpty() ? initialKeys : history;
    }

    private void enqueue(List<Object> newKeys, int direction) {
        queue.add(new PendingChange(newKeys, direction));
        runNext();
    }

    private void runNext() {
        if (changeRunning || stateChanger == null || queue.isEmpty()) {
            return;
        }
        final PendingChange change = queue.removeFirst();
        changeRunning = true;
        StateChange stateChange = new StateChange(
                History.from(history), History.from(change.newKeys), change.direction);
        stateChanger.handleStateChange(stateChange, new StateChanger.Callback() {
            private boolean called;

            @Override
            public void stateChangeComplete() {
                if (called) {
                    return;
                }
                called = true;
                history = change.newKeys;
                changeRunning = false;
                runNext();
            }
        });
    }
}
