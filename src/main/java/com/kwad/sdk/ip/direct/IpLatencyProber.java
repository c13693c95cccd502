/*
 * Measures TCP connect latency to one host by opening several non-blocking socket connections and
 * averaging how long each took to finish. probe starts a SelectorThread and passes it one
 * ProbeTask per attempt through connect. It then sleeps for the timeout plus a fifth, and stops
 * and joins the thread before reading any result. connect stamps the start time and queues the
 * channel; the selector thread registers queued channels and stamps endTime when finishConnect
 * succeeds. ProbeTask.complete turns endTime or error into latency and success, and a main-looper
 * callback closes each channel once its timeout passes.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.decoder.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

import app.crypto2.Decryptor;

public final class IpLatencyProber {

    /**
     * Used by connect to schedule the delayed close of each probe channel on the main looper.
     */
    private static   Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read by every ProbeTask constructor, so changing it affects all later probes.
     */
    public static int port = 80;

    public static int defaultPort = 80;

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * str is the host and j the timeout in milliseconds; j2 adds a fifth as grace, so j = 1000
     * gives tasks a 1200 ms timeout and a 1200 ms sleep. If the selector thread cannot be created
     * or started, the result keeps latency -1 and success false.
     */
    public static IpResult probe(String str, long j) {
        SelectorThread selectorThread;
        long j2 = j / 5;
        LogManager.debug(StringDecoder.decrypt(new byte[]{}, 146), Decryptor.decrypt2(new byte[]{}, 18) + str);
        IpResult ipResult = new IpResult(str);
        try {
            selectorThread = new SelectorThread();
        } catch (Throwable th) {
            th.printStackTrace();
            selectorThread = null;
        }
        if (selectorThread == null) {
            return ipResult;
        }
        try {
            selectorThread.start();
        } catch (Throwable th) {
            th.printStackTrace();
            return ipResult;
        }
        LinkedList<ProbeTask> linkedList = new LinkedList<>();
        // Runs getCount() attempts, 3 by default. connect records its own failures in the task's
        // error field, so one failed attempt does not stop the rest.
        for (int i = 0; i < ipResult.getCount(); i++) {
            ProbeTask probeTask = new ProbeTask(str);
            probeTask.timeoutMillis = j + j2;
            linkedList.add(probeTask);
            try {
                selectorThread.connect(probeTask);
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
        try {
            // The full timeout is always waited out, even when every connection finished early, so
            // the caller blocks for at least j + j2.
            Thread.sleep(j + j2);
        } catch (Throwable th4) {
            th4.printStackTrace();
            return ipResult;
        }
        try {
            // Joining after shutdown means the selector thread has stopped writing endTime and
            // error before the loop below reads them.
            selectorThread.shutdown();
            selectorThread.join();
        } catch (Throwable th3) {
            th3.printStackTrace();
            return ipResult;
        }
        float f = 0.0f;
        // z is ANDed over all tasks, so the result ends as success only if every attempt
        // connected; with zero attempts setSuccess is never called and success stays false.
        boolean z = true;
        for (ProbeTask next : linkedList) {
            next.complete();
            z &= ProbeTask.isSuccess(next);
            ipResult.setSuccess(z);
            // A failed task leaves latency at 0, and it still counts in the divisor: latencies 30
            // and 50 plus one failure give 80 / 3, about 26.7.
            f += ProbeTask.getLatency(next);
        }
        LogManager.debug(Decryptor.decrypt2(new byte[]{}, 41), StringDecoder.decrypt(new byte[]{}, 74) + f + StringDecoder.decrypt(new byte[]{}, 105) + linkedList.size());
        ipResult.setLatency(f / ((float) linkedList.size()));
        return ipResult;
    }

    /**
     * One connection attempt. connect runs on the caller's thread and the selector loop runs on
     * its own thread; both write its fields, and probe reads them only after join.
     */
    public static final class ProbeTask {
        public InetSocketAddress address;
        public boolean done;
        public long timeoutMillis;
        public Throwable error;
        public SocketChannel channel;
        /**
         * Zero means no connection finished; complete uses this as its success test.
         */
        public long endTime;
        private float latency;

        private boolean success;
        public long startTime;

        /**
         * Name resolution runs here, synchronously, on the caller's thread; if it fails the error
         * is kept and address stays null.
         */
        public ProbeTask(String str) {
            this.endTime = 0;
            this.done = false;
            try {
                this.address = new InetSocketAddress(InetAddress.getByName(str), port);
            } catch (Throwable th) {
                this.error = th;
            }
        }

        /**
         * Checks in order: a set endTime means success, then a recorded error, otherwise the
         * attempt timed out. Latency is set only on success, e.g. start 1000 and end 1045 give 45.
         */
        public final void complete() {
            String t;
            if (this.endTime != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(Long.toString(this.endTime - this.startTime));
                sb.append(StringDecoder.decrypt(new byte[]{}, 130));
                t = sb.toString();
                this.latency = (float) (this.endTime - this.startTime);
                this.success = true;
            } else if (this.error != null) {
                t = this.error.toString();
                this.success = false;
            } else {
                t = Decryptor.decrypt2(new byte[]{}, 23);
                this.success = false;
            }
            LogManager.debug(StringDecoder.decrypt(new byte[]{}, 114), this.address + Decryptor.decrypt2(new byte[]{}, 168) + t);
            this.done = true;
        }

        public static float getLatency(ProbeTask probeTask) {
            return probeTask.latency;
        }

        public static boolean isSuccess(ProbeTask probeTask) {
            return probeTask.success;
        }
    }

    public static final class SelectorThread extends Thread {
        /**
         * Hands channels from connect to the selector thread, which registers them between
         * selects; access is guarded by locking the list itself.
         */
        public LinkedList pendingTasks = new LinkedList();
        public volatile boolean stopped = false;
        public Selector selector;

        public SelectorThread() throws IOException {
            this.selector = Selector.open();
            setName(StringDecoder.decrypt(new byte[]{}, 164));
        }

        private void registerPending() throws IOException {
            synchronized (this.pendingTasks) {
                while (this.pendingTasks.size() > 0) {
                    ProbeTask probeTask = (ProbeTask) this.pendingTasks.removeFirst();
                    try {
                        // The task rides along as the key's attachment, so processSelectedKeys can
                        // find it again; if registration fails the channel is closed and the error
                        // stored.
                        probeTask.channel.register(this.selector, SelectionKey.OP_CONNECT, probeTask);
                    } catch (Throwable th) {
                        probeTask.channel.close();
                        probeTask.error = th;
                    }
                }
            }
        }

        private void processSelectedKeys() {
            Iterator<SelectionKey> it = this.selector.selectedKeys().iterator();
            while (it.hasNext()) {
                SelectionKey next = it.next();
                // The key must be removed from the selected set, or the next select pass would
                // handle it again.
                it.remove();
                final ProbeTask probeTask = (ProbeTask) next.attachment();
                final SocketChannel socketChannel = (SocketChannel) next.channel();
                try {
                    // When finishConnect returns false the key stays registered and is checked
                    // again on a later pass. Errors, such as a refused connection or a channel
                    // already closed by the timeout callback, land in the task's error field.
                    if (socketChannel.finishConnect()) {
                        next.cancel();
                        probeTask.endTime = SystemClock.elapsedRealtime();
                        socketChannel.close();
                    }
                } catch (Throwable th) {
                    ThreadUtils.closeQuietly(socketChannel);
                    probeTask.error = th;
                }
            }
        }

        public final void connect(final ProbeTask probeTask) {
            SocketChannel open = null;
            try {
                open = SocketChannel.open();
                open.configureBlocking(false);
                // The channel is non-blocking, so this usually returns false and the result is
                // completed later by the selector. startTime is taken after the call returns.
                boolean connect = open.connect(probeTask.address);
                probeTask.channel = open;
                probeTask.startTime = SystemClock.elapsedRealtime();
                if (connect) {
                    // An immediate connection counts as zero latency.
                    probeTask.endTime = probeTask.startTime;
                    ThreadUtils.closeQuietly(open);
                } else {
                    synchronized (this.pendingTasks) {
                        this.pendingTasks.add(probeTask);
                    }
                    if (this.selector != null) {
                        try {
                            // Wakes a blocked select so the run loop reaches registerPending and
                            // picks up the new channel.
                            this.selector.wakeup();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Throwable th) {
                ThreadUtils.closeQuietly(open);
                probeTask.error = th;
            } finally {
                // close the channel once the probe has timed out
                try {
                    // The close is scheduled in every outcome, timeoutMillis after connect ran.
                    final SocketChannel toClose = open;
                    getMainHandler().postDelayed(new Runnable() {
                        public final void run() {
                            ThreadUtils.closeQuietly(toClose);
                        }
                    }, probeTask.timeoutMillis);
                } catch (Throwable ignored) {
                }
            }
        }

        /**
         * select blocks until a key is ready or wakeup is called; queued channels are registered
         * after each return, then the stop flag is checked. Exceptions are printed and the loop
         * continues.
         */
        public final void run() {
            while (true) {
                try {
                    if (this.selector.select() > 0) {
                        processSelectedKeys();
                    }
                    registerPending();
                    if (this.stopped) {
                        if (this.selector != null) {
                            try {
                                this.selector.close();
                            } catch (IOException ignored) {
                            }
                        }
                        return;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }

        public final void shutdown() {
            // The flag is set before the wakeup so that the woken loop sees it and closes the
            // selector on its own thread.
            this.stopped = true;
            if (this.selector != null) {
                try {
                    this.selector.wakeup();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
