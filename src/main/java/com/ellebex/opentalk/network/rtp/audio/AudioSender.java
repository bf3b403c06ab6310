package com.ellebex.opentalk.network.rtp.audio;

import android.app.PendingIntent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.ellebex.opentalk.core.crypto.StackTraceUtil;
import com.ellebex.opentalk.core.model.Monitor;
import com.ellebex.opentalk.core.model.body.Body_cmd_8028;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.network.rtp.Codecs.Codecs;
import com.ellebex.opentalk.network.rtp.RtpDatagramSocket;
import com.ellebex.opentalk.network.rtp.RtpSocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sender thread: while unmuted, records 160-sample frames, encodes them and sends each as a voice
 * packet (payload type 3, the talker's uid in the sample field) to the remote and to every
 * monitor. It sends nothing until setRemote has given it the server's address. Sleeps are only
 * waits: an interrupt wakes the thread, stopSending ends it.
 */
public class AudioSender extends Thread {
	public static int dtmfType = 101;
	public PendingIntent alarmIntent = null;

	private ChatSessionManager manager;
	private Codecs codecs;
	private int packetsPerSecond;
	private int frameSize;
	private AudioGate gate;
	private RtpSocket rtpSocket;
	private Map<Integer, Monitor> monitors = new ConcurrentHashMap<Integer, Monitor>();
	private volatile boolean muted;
	private volatile boolean running = false;
	private volatile boolean remoteSet = false;
	private int sendMode;
	private int dtmfMethod;
	private int sequence = 0;
	private long timestamp = 0;

	public AudioSender(ChatSessionManager manager, boolean muted, Codecs codecs, int packetsPerSecond, int frameSize,
			RtpDatagramSocket socket, String remoteHost, int remotePort, AudioGate gate) throws UnknownHostException {
		this.manager = manager;
		this.muted = muted;
		this.codecs = codecs;
		this.packetsPerSecond = packetsPerSecond;
		this.frameSize = frameSize;
		this.gate = gate;
		rtpSocket = new RtpSocket(socket, InetAddress.getByName(remoteHost), remotePort);
	}

	public void setSendMode(int mode) {
		sendMode = mode;
	}

	/**
	 * 0 turns the press/release signals off.
	 */
	public void setDtmfMethod(int method) {
		dtmfMethod = method;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	public void setSending(boolean muted) {
		setMuted(muted);
	}

	public boolean isRunning() {
		return running;
	}

	public void stopSending() {
		running = false;
		interrupt();
	}

	public void setRemote(String ip, int port) {
		try {
			synchronized (rtpSocket) {
				rtpSocket.setRemoteAddress(InetAddress.getByName(ip), port);
			}
			remoteSet = true;
		} catch (UnknownHostException e) {
			manager.getLogger().i("AudioSender", StackTraceUtil.toStackString(e));
		}
	}

	public void setSsrc(long ssrc) {
		rtpSocket.setSsrc(ssrc);
	}

	public void addMonitor(Body_cmd_8028 body) {
		Monitor m = new Monitor();
		m.aip = body.aip;
		m.aport = body.aport;
		m.sid = body.sid;
		monitors.put(body.gid, m);
	}

	/**
	 * gids is a comma-separated list of group ids.
	 */
	public void removeMonitor(String gids) {
		for (String gid : gids.split(",")) {
			monitors.remove(Integer.parseInt(gid.trim()));
		}
	}

	public void sendKeepAlive() {
		synchronized (rtpSocket) {
			rtpSocket.noOp();
		}
	}

	/**
	 * '1' for press, '2' for release: the digit goes in the first payload byte, where the receiver
	 * reads it. Each signal is a new packet, so it carries a new random timestamp.
	 */
	public void sendSignal(char c) {
		if (!remoteSet || dtmfMethod == 0) {
			return;
		}
		byte[] buf = new byte[26];
		RtpDtmfPacket pkt = new RtpDtmfPacket(buf, 12, c - '0', frameSize);
		pkt.setPayloadType(dtmfType);
		buf[12] = (byte) (c - '0');
		pkt.setDtmfEvent(c - '0');
		try {
			synchronized (rtpSocket) {
				rtpSocket.send(pkt);
				rtpSocket.sendDtmf(pkt, monitors);
			}
		} catch (IOException e) {
			manager.getLogger().i("AudioSender", StackTraceUtil.toStackString(e));
		}
	}

	@Override
	public void run() {
		Thread.currentThread().setName("AudioSender");
		running = true;
		codecs.codec.init();
		int bufferSize = Math.max(AudioRecord.getMinBufferSize(codecs.codec.samp_rate(), AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT), frameSize * 2 * 4);
		AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, codecs.codec.samp_rate(),
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		short[] lin = new short[frameSize];
		byte[] encoded = new byte[frameSize];
		RtpAudioPacket pkt = new RtpAudioPacket(new byte[45], 12, 0);

		while (running) {
			if (muted || !remoteSet) {
				if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
					record.stop();
				}
				pause(200);
				continue;
			}
			if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
				record.startRecording();
			}
			long start = System.currentTimeMillis();
			int n = record.read(lin, 0, frameSize);
			if (n > 0) {
				gate.readSamples(lin, 0, n);
				int len = codecs.codec.encode(lin, 0, encoded, n);
				pkt.setSample(manager.getGlobalBundle().userid);
				// The receiver drops a sequence equal to the last one, which starts at 0, so the
				// counter wraps from 65535 to 1.
				sequence = sequence % 65535 + 1;
				pkt.setSequence(sequence);
				timestamp += n;
				pkt.setTimestamp(timestamp);
				pkt.setPayload(encoded, len);
				try {
					synchronized (rtpSocket) {
						rtpSocket.sendFramed(pkt);
						if (!monitors.isEmpty()) {
							rtpSocket.sendToMonitors(pkt, monitors);
						}
					}
				} catch (IOException e) {
					manager.getLogger().i("AudioSender", StackTraceUtil.toStackString(e));
				}
			}
			// A recorder that returns at once is held to packetsPerSecond frames a second.
			pause(1000 / packetsPerSecond - (System.currentTimeMillis() - start));
		}

		if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
			record.stop();
		}
		record.release();
		gate.markStarted();
	}

	private void pause(long ms) {
		if (ms <= 0) {
			return;
		}
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// woken early: the loop checks muted and running again
		}
	}
}
