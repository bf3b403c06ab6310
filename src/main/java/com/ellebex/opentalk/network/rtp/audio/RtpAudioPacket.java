/*
 * Lays out an audio RTP packet as the RTP header, then a 4-byte extension field holding a sample
 * value, then the encoded payload. Every length change goes through setPayloadSize, which records
 * the payload size and grows the base packet by the extension plus the payload, so the 4 extra
 * bytes are always counted.
 */
package com.ellebex.opentalk.network.rtp.audio;

import android.util.Log;

import com.ellebex.opentalk.network.rtp.RtpPacket;

public class RtpAudioPacket extends RtpPacket {
	public static int extensionLength = 4;
	protected int payloadLength;
	private final String tag = "RtpAudioPacket";
	
	public RtpAudioPacket(byte[] buffer, int headerlength, int samples) {
		super(buffer, headerlength);
		setSample(samples);
		Log.d(tag, buffer.length+"");
	}

	@Override
	public void extendLength(int payloadLen) {
		setPayloadSize(payloadLen);
	}
	
	public void setPayload(byte[] buffer, int originallength) {
		// The payload lands after the extension, so the buffer must hold headerLength() + 4 +
		// originallength bytes.
		System.arraycopy(buffer, 0, this.buffer, extensionLength + headerLength(),
				originallength);
		setPayloadSize(originallength);
	}
	
	public int getSample() {
		return (int) readLong(buffer, headerLength(), headerLength() + extensionLength);
	}
	
	public int getHeaderLength() {
		return extensionLength;
	}
	
	public void setSample(int samples) {
		writeInt(samples, buffer, headerLength(), headerLength() + extensionLength);
	}
	
	public void setPayloadSize(int length) {
		payloadLength = length;
		super.extendLength(extensionLength + payloadLength);
	}
}
