/*
 * Reorders incoming audio and control frames by timestamp into one queue and hands them to a
 * PlaybackSink, holding playback back while depth builds after late arrivals. addFrame and
 * addControl enqueue under a lock shared with drainQueue; addFrame also runs updateTiming, which
 * measures how far arrivals lag a 20 ms-per-packet schedule and raises targetDepth. The paused
 * flag, set by lateness, blocks drainQueue until count exceeds targetDepth or a type 2 control
 * frame arrives. startPlayThread runs drainQueue every playInterval ms; stopPlayThread ends that
 * thread and empties the queue, while reset clears only timing state.
 */
package com.ellebex.opentalk.core.audio;

import com.ellebex.opentalk.core.OpentalkCore;

import java.util.LinkedList;

public class JitterBuffer {



    private int targetDepth; // 当前缓冲区的深度
    private boolean paused;  // 是否暂停通知，相对于drainQueue()
    private boolean wasLate; // 是否延迟到达


    private OpentalkCore.Logger logger;
    public long delayThreshold = 500; // 当用户记录在延迟后到达时，认为发生了一次到达延迟，缓冲区应有所反应
    /**
     * Static, so every JitterBuffer instance serializes on this one monitor.
     */
    private static final Object lock = new Object();

    private LinkedList<AudioFrame> queue = new LinkedList<>();
    private long packetCount = 0L;
    private FrameTiming lastTiming = new FrameTiming();
    private PlayThread playThread = null;
    /**
     * Sleep in ms between drainQueue calls, so at most one audio frame leaves per interval.
     */
    private long playInterval = 12;
    /**
     * Frames queued, kept by hand: incremented on enqueue, decremented on drain, zeroed by
     * stopPlayThread.
     */
    private int count;
    /**
     * Timestamp of the last accepted control frame, used only to drop repeats.
     */
    private long lastTimestamp;

    public JitterBuffer(OpentalkCore.Logger logger, PlaybackSink sink) {
        this.logger = logger;
        reset();
        lastTiming.timestamp = 0;
        count = 0;
        this.sink = sink;
    }

    private long firstTime; // 收到第一包的时间戳
    private long lastTime;  // 上一包到达时间戳

    /**
     * With firstTime set, a packet arriving 2000 ms after the first as the 51st gives late = 2000
     * - 51*20 = 980.
     */
    private void updateTiming(int seq, long timestamp) {
        long now = System.currentTimeMillis();
        // Skipped only when the previous frame carried a negative timestamp.
        if (lastTiming.timestamp >= 0) {

            packetCount++;

            // The first frame only records firstTime, though packetCount already reads 1.
            if (firstTime != 0) {
                long late = (now - firstTime) - packetCount * 20;
                // wasLate latches, so lateness pauses playback at most once per reset.
                if (late > delayThreshold && !wasLate && !paused) {
                    wasLate = true;
                    paused = true;
                }

                // 根据延迟增大深度
                if (paused) {
                    // For late 980: n = 980/20 - 1 = 48, then 48*2+1 = 97, so targetDepth rises to
                    // 97 if lower.
                    int n = (int) late / 20 - 1;
                    if (n < 0) {
                        n = 0;
                    }
                    n = n * 2 + 1;
                    // The range check keeps targetDepth below 1000 on this path.
                    if (n > 0 && n < 1000) {

                        n += 0;

                        if (n > targetDepth) {
                            targetDepth = n;
                        }
                        if (targetDepth > 1000) {
                            targetDepth = 1000;
                        }
                    }
                }
            } else {
                firstTime = System.currentTimeMillis();
            }
        }
        lastTime = now;
        lastTiming.timestamp = timestamp;
        lastTiming.seq = seq;
    }

    private boolean isOverTarget() {
        return count > targetDepth;
    }

    public OpentalkCore.Logger getLogger() {
        return this.logger;
    }

    public interface PlaybackSink {
        void onFrame(short[] samples, int len);

        void onControl(int frameType);
    }

    private PlaybackSink sink;

    /**
     * Control frames skip updateTiming, so they never affect lateness, but they still add to
     * count.
     */
    public void addControl(int type, int seq, long timestamp) {

        synchronized (lock) {
            // 与上一控制帧时间戳相同，当作重复包忽略
            if (lastTimestamp == timestamp)
                return;

            AudioFrame ctl = new AudioFrame();
            ctl.samples = null;
            ctl.length = 0;
            ctl.control = true;
            ctl.type = type;
            ctl.timing = new FrameTiming();
            ctl.timing.seq = seq;
            ctl.timing.timestamp = timestamp;
            this.queue.offer(ctl);

            lastTimestamp = timestamp;
            count++;

            // Enough queued frames, or a type 2 control frame, lifts the pause.
            if (isOverTarget()) {
                paused = false;
            } else {
                if (ctl.type == 2) {
                    paused = false;
                }
            }
        }
    }

    public void addFrame(short[] samples, int offset, int len, int seq, long timestamp) {

        // Comparing offset with samples.length - len avoids overflow of offset + len; bad ranges
        // are dropped silently.
        if (samples == null || offset < 0 || len < 0 || offset > samples.length - len) {
            return;
        }

        synchronized (lock) {
            updateTiming(seq, timestamp);

            AudioFrame frame = new AudioFrame();

            // Copied so the caller may reuse its buffer.
            short[] copy = new short[len];
            System.arraycopy(samples, offset, copy, 0, len);
            frame.samples = copy;
            frame.length = len;
            frame.control = false;
            frame.timing = new FrameTiming();
            frame.timing.seq = seq;
            frame.timing.timestamp = timestamp;

            AudioFrame lastFrame = this.queue.peekLast();
            AudioFrame firstFrame = this.queue.peekFirst();
            boolean flag = false;
            // Only timestamps strictly between the head and tail are treated as out of order;
            // anything older than the head is still appended.
            if (firstFrame != null && lastFrame != null) {
                if (timestamp < lastFrame.timing.timestamp && timestamp > firstFrame.timing.timestamp) {
                    flag = true;
                }
            }

            if (flag) {
                getLogger().i("JitterWrap", "乱序");
                int total = this.queue.size();
                // Scans from the tail for prev <= ts < next: with 100, 140, 160 queued, 120 lands
                // at index 1.
                for (int n = total; n > 1; n--) {
                    if (timestamp < this.queue.get(n - 1).timing.timestamp && timestamp >= this.queue.get(n - 2).timing.timestamp) {
                        getLogger().i("JitterWrap", "插入到" + this.queue.get(n - 2).timing.timestamp + ", " + this.queue.get(n - 1).timing.timestamp + "之间");
                        this.queue.add(n - 1, frame);
                        break;
                    }
                }
            } else {
                this.queue.offer(frame);
            }
            count++;

            if (isOverTarget()) {
                paused = false;
            }
        }
    }

    public long getDelayThreshold() {
        return delayThreshold;
    }

    public void pause() {

    }

    public void resume() {

    }

    public void startPlayThread() {
        if (playThread == null) {
            playThread = new PlayThread();
            playThread.start();
        }
    }

    /**
     * Clears timing and pause state only; the queue and count stay.
     */
    public void reset() {

        targetDepth = 0;
        paused = false;
        wasLate = false;
        lastTiming.timestamp = 0;
        lastTime = 0;
        packetCount = 0;
        firstTime = 0;
    }

    /**
     * Each call delivers queued control frames plus at most one audio frame, stopping after that
     * frame or an empty queue.
     */
    public void drainQueue() {
        // paused is read before taking the lock, so a change in between is seen on the next call.
        if (!paused && this.sink != null) {
            synchronized (lock) {
                boolean ctl;
                do {
                    ctl = false;
                    AudioFrame frame = this.queue.poll();
                    if (frame != null) {
                        if (frame.control) {
                            ctl = true;
                            this.sink.onControl(frame.type);
                        } else {
                            if (frame.samples != null) {
                                this.sink.onFrame(frame.samples, frame.length);
                            }
                        }
                        count--;
                    }
                } while (ctl);
            }
        }
    }

    public int getQueueSize() {
        return queue.size();
    }

    /**
     * Interrupting wakes the sleep so the thread notices the stop flag without waiting a full
     * interval.
     */
    public void stopPlayThread() {
        if (playThread != null) {
            playThread.requestStop();
            playThread.interrupt();
            playThread = null;
        }
        synchronized (lock) {
            queue.clear();
            count = 0;
        }
    }

    class PlayThread extends Thread {

        private volatile boolean running = true;

        public void requestStop() {
            running = false;
        }

        public void run() {
            Thread.currentThread().setName("JitterWrapPlayThread");
            getLogger().i("JitterWrap", "==================== Jitter Thread Start ====================");
            while (running) {
                drainQueue();
                try {
                    // An interrupt only cuts the sleep short; the loop then rechecks running.
                    Thread.sleep(playInterval);
                } catch (InterruptedException e) {

                }
            }
            getLogger().i("JitterWrap", "==================== Jitter Thread Stop ====================");
        }
    }
}
