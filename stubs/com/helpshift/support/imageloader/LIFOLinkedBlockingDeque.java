/*
 * Stand-in for com.helpshift.support.imageloader.LIFOLinkedBlockingDeque of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.imageloader;

import java.util.concurrent.LinkedBlockingDeque;

/** A queue that hands out the newest task first, so the images in view load first. */
public class LIFOLinkedBlockingDeque<E> extends LinkedBlockingDeque<E> {
    @Override
    public boolean offer(E e) {
        return offerFirst(e);
    }

    @Override
    public boolean add(E e) {
        offerFirst(e);
        return true;
    }

    @Override
    public void put(E e) throws InterruptedException {
        putFirst(e);
    }
}
