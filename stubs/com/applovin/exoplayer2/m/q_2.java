// Stand-in for an AppLovin SDK runnable (com.applovin.exoplayer2.m.q_2) that
// scheduling.SchedulingCallback starts on a thread. What it does for the queue is the SDK's work.
package com.applovin.exoplayer2.m;

import java.util.concurrent.CountDownLatch;

import scheduling.TransportQueue;

public final class q_2 implements Runnable {

    public q_2(TransportQueue queue, CountDownLatch latch, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
