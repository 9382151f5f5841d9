/*
 * Measures seconds since start using the monotonic System.nanoTime clock; elapsedSeconds is 0
 * until start and after reset. startWithOffset backdates the start at microsecond precision, so
 * 1.5 becomes 1,500,000 µs, or 1.5e9 ns.
 */
package com.lorlebex.meterreading;

class ElapsedTimer {
    private long startNanos = 0;
    private boolean running = false;

    public ElapsedTimer() {}

    public boolean isRunning() {
        return running;
    }

    public void startWithOffset(double elapsedSeconds) {
        startNanos = System.nanoTime() - ((long)(elapsedSeconds*1e6)*1000L);
        running = true;
    }

    public void start() {
        startNanos = System.nanoTime();
        running = true;
    }

    public void reset() {
        startNanos = 0;
        running = false;
    }

    public double elapsedSeconds() {
        if (!isRunning()) {
            return 0;
        }
        return (System.nanoTime() - startNanos) / 1e9;
    }
}
