/*
 * Stand-in for com.helpshift.conversation.activeconversation.a_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use. It keeps the live update's
 * state and the messages that came in; nothing is fetched.
 */
package com.helpshift.conversation.activeconversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.valsarex.SessionCallback;
import net.valsarex.WebSocketSession;

/**
 * The live update of the open conversation over a socket session: f connecting, n connected,
 * e disconnect asked for, h the conversation subscribed to (issue id o), c the number of the last
 * subscription, i the live update's worker, m the task run when no subscription is made.
 */
public class a_2 implements SessionCallback {

    /** A task handed to a worker; Q runs it there. */
    public static class Task {
        private final Worker worker;
        private final Runnable runnable;

        Task(Worker worker, Runnable runnable) {
            this.worker = worker;
            this.runnable = runnable;
        }

        public void Q() {
            worker.executor.execute(runnable);
        }
    }

    /** Hands tasks to the worker. */
    public static class Queue {
        private final Worker worker;

        Queue(Worker worker) {
            this.worker = worker;
        }

        public Task a(Runnable runnable) {
            return new Task(worker, runnable);
        }
    }

    /** A serial worker: c hands it tasks to run now, f runs a task after a delay in ms. */
    public static class Worker {
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        public final Queue c = new Queue(this);

        public void f(Runnable runnable, long delayMillis) {
            executor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    public volatile boolean f;
    public volatile boolean n;
    public volatile boolean e;
    public Object h;
    public String o;
    public final AtomicInteger c = new AtomicInteger();
    public final Worker i = new Worker();
    public final Task m;
    public WebSocketSession session;
    public String lastError;
    public final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    public a_2() {
        m = i.c.a(new Runnable() {
            @Override
            public void run() {
                disconnect();
            }
        });
    }

    /** Closes the session, if there is one. */
    public void disconnect() {
        WebSocketSession current = session;
        if (current != null) {
            current.close();
        }
    }

    /** A socket error: the message is kept and the session is no longer connected. */
    public void c(WebSocketSession session, String message) {
        lastError = message;
        f = false;
        n = false;
    }

    /** The subscription check that runs after the subscription's timeout: a stale one does nothing. */
    public class e_2 implements Runnable {
        public final int subscription;

        public e_2(int subscription) {
            this.subscription = subscription;
        }

        @Override
        public void run() {
            if (subscription == c.get() && !n) {
                disconnect();
            }
        }
    }

    /** A text message that came in over the socket. */
    public class d_2 implements Runnable {
        public final String message;

        public d_2(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            messages.add(message);
        }
    }
}
