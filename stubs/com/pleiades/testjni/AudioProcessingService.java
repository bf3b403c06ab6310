package com.pleiades.testjni;

/**
 * Stands in for the native audio-processing library (a JNI wrapper) the receiver loads: automatic
 * gain control for 16-bit PCM frames, in plain Java.
 */
public class AudioProcessingService {
    private static final int TARGET_PEAK = 16384;
    private int sampleRate;

    /**
     * Self-test: true when a quiet frame comes back louder and still within 16-bit range.
     */
    public boolean Test() {
        short[] frame = new short[160];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (short) (i % 2 == 0 ? 1000 : -1000);
        }
        short[] out = AutoGainControl(frame, frame.length, 8000, 1);
        return out[0] > 1000 && out[0] <= Short.MAX_VALUE;
    }

    public void Init(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * Scales the first length samples so their peak nears half of full scale, by at most level + 1
     * times; silence and frames already that loud are returned unchanged.
     */
    public short[] AutoGainControl(short[] frame, int length, int sampleRate, int level) {
        int peak = 0;
        for (int i = 0; i < length; i++) {
            peak = Math.max(peak, Math.abs(frame[i]));
        }
        if (peak == 0 || peak >= TARGET_PEAK) {
            return frame;
        }
        float gain = Math.min((float) TARGET_PEAK / peak, level + 1);
        short[] out = new short[length];
        for (int i = 0; i < length; i++) {
            out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, frame[i] * gain));
        }
        return out;
    }

    public void Free() {
        sampleRate = 0;
    }
}
