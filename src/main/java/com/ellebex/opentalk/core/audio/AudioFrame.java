/*
 * Holds one queued audio or control frame with its timing.
 */
package com.ellebex.opentalk.core.audio;

public class AudioFrame {
    public short[] samples;
    public int length;
    public FrameTiming timing;
    public int type;
    public boolean control;
}
