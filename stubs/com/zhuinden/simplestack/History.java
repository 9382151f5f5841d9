/*
 * Stands in for com.zhuinden.simplestack.History of the simple-stack library (not served):
 * an unmodifiable list of navigation keys, the last one on top.
 */
package com.zhuinden.simplestack;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class History<T> extends AbstractList<T> {

    private final List<T> keys;

    History(List<?> keys) {
        //noinspection unchecked
        this.keys = new ArrayList<>((List<T>) keys);
    }

    public static <T> History<T> from(List<?> keys) {
        return new History<>(keys);
    }

    @Override
    public T get(int index) {
        return keys.get(index);
    }

    @Override
    public int size() {
        return keys.size();
    }
}
