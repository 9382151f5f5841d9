/*
 * Runs SdkBootstrap.start() on the executing thread.
 */
package faq;

import util.SdkBootstrap;

public final class SdkInitTask implements Runnable {
    @Override
    public void run() {
        SdkBootstrap.start();
    }
}
