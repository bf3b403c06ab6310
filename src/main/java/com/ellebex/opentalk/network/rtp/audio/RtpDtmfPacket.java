/*
 * Builds a DTMF RTP packet whose body, after the RTP header and a 4-byte extension region, holds a
 * 4-byte digit and then a 4-byte duration. extendLength ignores its argument and always sets 12
 * bytes past the header.
 */
package com.ellebex.opentalk.network.rtp.audio;

import com.ellebex.opentalk.network.rtp.RtpPacket;

public class RtpDtmfPacket extends RtpPacket {
	public static int extensionLength = 4;
	private final String tag = "RtpDtmfPacket";
	
	public RtpDtmfPacket(byte buffer[], int headerlength, int digit, int duration) {
		super(buffer, headerlength);
		setDigit(digit);
		setDuration(duration);
	}
	
	@Override
	public void extendLength(int payloadLen) {
		super.extendLength(extensionLength + 4 + 4);
	}
	
	public void setDigit(int value) {
		writeInt(value, buffer, headerLength() + extensionLength, headerLength() + extensionLength + 4);
	}
	
	public void setDuration(int value) {
		writeInt(value, buffer, headerLength() + extensionLength + 4, headerLength() + extensionLength + 4 + 4);
	}
}
