package com.ellebex.opentalk.network.rtp.audio;

/**
 * Where AudioGate copies the samples going out (readSamples) and coming in (writeSamples).
 */
public interface AudioSink {

	void writeSamples(short[] samples, int offset, int length);

	void readSamples(short[] samples, int offset, int length);

	void close();
}
