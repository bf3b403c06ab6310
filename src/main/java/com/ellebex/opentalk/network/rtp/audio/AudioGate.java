/*
 * Holds an optional AudioSink that writeSamples and readSamples forward to, and both do nothing
 * while it is null. markStarted and markStopped each set a flag. Once both flags are set, in
 * either order, the sink is closed and cleared, so later reads and writes become no-ops.
 */
package com.ellebex.opentalk.network.rtp.audio;

import android.text.format.Time;

public class AudioGate {
	boolean started = false;
	boolean stopped = false;
	AudioSink sink = null;
	
	public AudioGate(String tag, int sampleRate) {
		if (tag == null) {
			Time now = new Time();
			now.setToNow();
			tag = now.format2445();
		}
	}
	
	private void flushIfReady() {
		if (started && stopped) {
			if (sink == null) {
				return;
			}
			sink.close();
			sink = null;
		}
	}
	
	public void markStopped() {
		stopped = true;
		flushIfReady();
	}

	public void writeSamples(short[] samples, int offset, int length) {
		if (sink == null) {
			return;
		}
		sink.writeSamples(samples, offset, length);
	}

	public void markStarted() {
		started = true;
		flushIfReady();
	}

	public void readSamples(short[] samples, int offset, int length) {
		if (sink == null) {
			return;
		}
		sink.readSamples(samples, offset, length);
	}
}
