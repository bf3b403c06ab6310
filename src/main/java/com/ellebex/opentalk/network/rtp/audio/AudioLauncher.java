/*
 * Builds one call's audio path: a single RTP datagram socket and an AudioGate, both shared by an
 * optional AudioSender and an optional RtpStreamReceiver, with the mode choosing which of the two
 * exist. startMedia starts whichever threads are not yet running, and setStopped mutes or unmutes
 * the sender. stopMedia asks both threads to stop, then closes the shared socket.
 */
package com.ellebex.opentalk.network.rtp.audio;

import android.util.Log;

import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.network.rtp.Codecs.Codecs;
import com.ellebex.opentalk.network.rtp.RtpDatagramSocket;

public class AudioLauncher {
	int sampleRate = 8000;
	int channels = 1;
	int frameSize = 160;
	/**
	 * At the defaults this is 8000 / 160 = 50 frames of 160 samples per second, and it is passed
	 * to the sender.
	 */
	int packetsPerSecond = sampleRate / frameSize;
	boolean senderStarted = false;
	boolean receiverStarted = false;
	RtpDatagramSocket socket = null;
	AudioSender sender = null;
	RtpStreamReceiver receiver = null;
	boolean dtmfEnabled = false;
	int mode;
	
	public AudioLauncher(ChatSessionManager manager, int localPort, String remoteHost, int remotePort, int mode, Codecs codecs, int dtmfMethod) throws Exception {
		dtmfEnabled = dtmfMethod != 0;
		AudioGate gate = new AudioGate(null, codecs.codec.samp_rate());
		socket = new RtpDatagramSocket(localPort);
		this.mode = mode;
		
		// Mode 0 builds both directions, a positive mode builds only the sender, and a negative
		// mode builds only the receiver.
		if (this.mode >= 0) {
			manager.getLogger().i("JAudioLauncher", "new audio sender to " + remoteHost + ":" + remotePort);
			sender = new AudioSender(manager, true, codecs, packetsPerSecond, frameSize, socket, remoteHost, remotePort, gate);
			sender.setSendMode(2);
			sender.setDtmfMethod(dtmfMethod);
		}
		if (this.mode <= 0) {
			receiver = new RtpStreamReceiver(manager, socket, codecs, gate);
		}
	}

	public AudioSender getSender() {
		return sender;
	}

	public void setStopped(boolean stopped) {
		if (sender != null) {
			sender.setMuted(stopped);
			
			if (! stopped) {
				// Only a sender sleeping in a timed wait is interrupted, so it wakes promptly once
				// sending is turned back on.
				if (sender.getState() == Thread.State.TIMED_WAITING) {
					sender.interrupt();
				}
			}
		}
	}
	
	public RtpStreamReceiver getReceiver() {
		return receiver;
	}
	
	public boolean startMedia() {
		Log.d("JAudioLauncher", "startMedia");
		if (sender != null && !sender.isRunning()) {
			Log.d("JAudioLauncher", "sender.start");
			sender.start();
		}
		if (receiver != null && !receiver.isRunning()) {
			Log.d("JAudioLauncher", "receiver.start");
			receiver.start();
		}
		
		return true;
	}
	
	public boolean stopMedia() {
		if (sender != null && sender.isRunning()) {
			sender.stopSending();
		}
		if (receiver != null && receiver.isRunning()) {
			receiver.stopReceiving();
		}
		// Stopping the threads only clears their flags, so the socket may be closed while they are
		// still finishing their current iteration.
		if (socket != null) {
			socket.close();
		}
		return true;
	}
}
