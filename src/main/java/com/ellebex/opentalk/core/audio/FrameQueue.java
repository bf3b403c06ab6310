/*
 * Buffers sample arrays in arrival order, releasing them only once more than a set number are
 * held.
 */
package com.ellebex.opentalk.core.audio;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class FrameQueue {

    private boolean enabled;
    private int capacity;
    private Queue<short[]> frames =
            new LinkedBlockingQueue<short[]>();

    public FrameQueue() {
        enabled = true;
        capacity = 40;
    }

    public FrameQueue(int capacity) {
        enabled = true;
        this.capacity = capacity;
    }

    public synchronized void push(short[] frame) {
        if (frame != null) {
            frames.add(frame);
        }
    }

    /**
     * Returns null until the queue holds more than capacity frames; with the default 40, the first
     * frame comes out only after the 41st is pushed.
     */
    public synchronized short[] pop() {
        if (frames.size() > capacity) {
            return frames.poll();
        }
        return null;
    }

    public synchronized void clear() {
        frames.clear();
    }
}
