/*
 * Pairs a sequence number with a timestamp for a frame.
 */
package com.ellebex.opentalk.core.audio;

public class FrameTiming {
    int seq;
    long timestamp;
}
