/*
 * Runs a receive thread that reads RTP packets from a shared socket and sorts them by payload
 * type: voice data (type 3), DTMF control, type 0x33 and heartbeat replies. Voice packets update
 * the talk state in the session manager's dispatch state, announce a new talker key through
 * callbacks and mute the local sender. They are then decoded and either written straight to an
 * AudioTrack or queued in a JitterBuffer, whose play thread calls back into the sink. A receive
 * timeout ends the current talk spurt and clears key state, and run sets up and tears down the
 * track, codec and socket wrapper.
 */
package com.ellebex.opentalk.network.rtp.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.ellebex.opentalk.core.crypto.StackTraceUtil;
import com.ellebex.opentalk.core.audio.AudioNative;
import com.ellebex.opentalk.core.audio.FrameQueue;
import com.ellebex.opentalk.core.audio.JitterBuffer;
import com.ellebex.opentalk.core.protocol.ProtocolInfo;
import com.ellebex.opentalk.core.state.ChatSessionManager;
import com.ellebex.opentalk.core.state.Comparison;
import com.ellebex.opentalk.core.state.DispatchController.DispatchState.CallState;
import com.ellebex.opentalk.core.state.DispatchController.DispatchState.Toggle;
import com.ellebex.opentalk.network.rtp.Codecs.Codecs;
import com.ellebex.opentalk.network.rtp.RtpDatagramSocket;
import com.ellebex.opentalk.network.rtp.RtpSocket;
import com.pleiades.testjni.AudioProcessingService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class RtpStreamReceiver extends Thread {
	
	/**
	 * Codec sample rate divided by 8000, used to scale buffer sizes and thresholds in initAudio;
	 * it is static, so every receiver shares it.
	 */
	public static int rateMultiple;
	public static int silenceCount;
	static boolean running;
	boolean receiving;
	static String codecTitle = "";
	int pendingCount;
	/**
	 * Sequence number of the last decoded packet; a packet repeating it is dropped, and
	 * stopRequested resets it to 0.
	 */
	int lastSequence;
	int startThreshold;
	int stopThreshold;
	public static int maxLevel;
	double energyThreshold;
	int lowFloor;
	int highFloor;
	int bufferSize;
	AudioTrack audioTrack;
	RtpSocket rtpSocket = null;
	RtpAudioPacket packet;

	AudioGate gate = null;
	int frameCount;
	int writtenSamples;
	int errorCount;
	private float gain = 1.0F;
	private boolean autoGain = false;
	private int autoGainLevel = 1;
	private int spare = 0;

	boolean muted = false;

	private int streamType = AudioManager.STREAM_MUSIC;

	private boolean speakerOn = true;
	private int level = 0;
	private int lastLevel;
	private long lastDataTime;
	AudioManager audioManager;
	public static int volumeIndex = -1;
	
	/**
	 * The jitter buffer calls onFrame with ordered frames to write to the track, and onControl
	 * with queued DTMF markers: 1 fires onReceiveDtmfStart and 2 fires onReceiveDtmfEnd. Both are
	 * skipped when ProtocolInfo reports suppression.
	 */
	JitterBuffer.PlaybackSink sink = new JitterBuffer.PlaybackSink() {

		@Override
		public void onControl(int action) {
			if(ProtocolInfo.getInstance().isSuppressed()){
				return;
			}
			switch (action) {
			case 1:	
				if(manager.getOpentalkCore().getCallback()==null){
					return;
				}
				try {
					manager.getOpentalkCore().getCallback().onReceiveDtmfStart();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 2:
				if(manager.getOpentalkCore().getCallback()==null){
					return;
				}
				try {
					manager.getOpentalkCore().getCallback().onReceiveDtmfEnd();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
				
			default:
				break;
			}
		}

		@Override
		public void onFrame(short[] data, int length) {
			if (audioTrack != null) {
				audioTrack.write(data, 0, length);
			}
		}
	};
	/**
	 * Stream volume, captured once per run while this is -1 and set back to -1 on exit.
	 */
	int savedVolume = -1;
	double baseLevel = 200;
	public int packetCounter = 0;
	private long lastDtmfTimestamp = 0;

	public AudioNative audioNative = null;

	public AudioProcessingService processingService = null;

	JitterBuffer jitterBuffer = null;

	private int lastKey = 0;
	private int checkedKey = 0;
	private int spareValue = 1;
	public interface CheckCallback {
		Comparison onCheck(int oldKey, int newKey);
		Comparison onCheck();
	}

	/**
	 * Without a callback, checkAgainst returns EQ, which the monitoring paths treat like GT by
	 * dropping the new key.
	 */
	private CheckCallback checkCallback = null;

	private ChatSessionManager manager;
	Codecs codecs;

	public FrameQueue frameQueue;

	public RtpStreamReceiver(ChatSessionManager manager, RtpDatagramSocket socket, Codecs codecs,
			AudioGate gate) {
		this.manager = manager;
		// With a null socket no wrapper is made, and run returns before receiving anything.
		setSocket(socket);
		this.codecs = codecs;
		this.gate = gate;
		jitterBuffer = new JitterBuffer(manager.getLogger(), sink);
		frameQueue = new FrameQueue();
	}

	private void setSocket(RtpDatagramSocket socket) {
		if (socket != null) {
			rtpSocket = new RtpSocket(socket);
		}
	}

	public Comparison checkAgainst(int oldKey, int newKey) {
		if (checkCallback != null) {
			return checkCallback.onCheck(oldKey, newKey);
		} else {
			return Comparison.EQ;
		}
	}
	
	public void setCallback(CheckCallback cb) {
		checkCallback = cb;
	}
	
	public void sendHeartbeat(String ip, int port, int seqByte, int seq,
			int digit, long timestamp) {
		// Does nothing once rtpSocket is null, which run sets on exit; a failed host lookup or
		// send is logged, not thrown.
		try {
			if (rtpSocket != null) {
				rtpSocket.sendHeartbeat(InetAddress.getByName(ip), port,
						seqByte, seq, digit, timestamp);
			}
		} catch (IOException e) {
			e.printStackTrace();
			manager.getLogger().i("RtpStreamReceiver",
					"心跳包发送错误\n" + StackTraceUtil.toStackString(e));
		}
	}

	public void setMuted(boolean value) {
		muted = value;
	}

	void playSamples(short[] buffer, int start, int len, int sequence,
			long timestamp) {
		// Synchronized with initAudio so the track is never swapped mid-write. With a delay
		// threshold of 0, samples go straight to the track; otherwise len - start samples are
		// copied, optionally passed through AGC at 160 samples and 8000 Hz, scaled by gain, and
		// queued by sequence and timestamp.
		synchronized (this) {
			boolean enableJitter = (jitterBuffer.getDelayThreshold() != 0);
			
			if (!enableJitter) {
				writtenSamples += audioTrack.write(buffer, start, len);
			} else {
				short[] buff = new short[len - start];
				System.arraycopy(buffer, start, buff, 0, len - start);
				
				manager.getLogger().d("RtpStreamReceiver", "after arraycopy");

				if (autoGain) {
					buff = processingService.AutoGainControl(buff, 160, 8000,
							autoGainLevel);
				}
				if (gain != 1.0F) {
					for (int i = 0; i < len - start; i++) {
						buff[i] *= gain;
						if (buff[i] > 32767) {
							buff[i] = 32767;
						} else if (buff[i] < -32768) {
							buff[i] = -32768;
						}
					}
				}
				if (buff != null && buff.length > 0) {
					manager.getLogger().d("RtpStreamReceiver", "before jitterProduceReorder");
					jitterBuffer.addFrame(buff, 0, buff.length, sequence,
							timestamp);
				}
			}
		}
	}
	
	public boolean isRunning() {
		return receiving;
	}
	public void stopReceiving() {
		// run checks this flag only between receives, so stopping can take up to one receive
		// timeout, normally 1000 ms.
		receiving = false;
	}

	int getStreamType() {
		return streamType;
	}

	// Drains packets already queued on the socket until a receive times out.
	void stopRequested() {
		IOException error;
		try {
			// A 1 ms timeout makes the loop end at the first empty receive, since
			// SocketTimeoutException is caught as an IOException. The 1000 ms restored below is
			// the timeout that drives end-of-talk handling in run, and lastSequence is cleared so
			// the next packet is not taken as a repeat.
			rtpSocket.getSocket().setSoTimeout(1);

			while (true) {
				rtpSocket.receive(packet);
			}
		} catch (SocketException ex) {
			error = ex;
			ex.printStackTrace();
		} catch (IOException e) {
			error = e;
			e.printStackTrace();
		}
		manager.getLogger().d("RtpStreamReceiver", StackTraceUtil.toStackString(error));

		try {
			rtpSocket.getSocket().setSoTimeout(1000);
		} catch (SocketException ex) {
			ex.printStackTrace();
			manager.getLogger().d("RtpStreamReceiver", StackTraceUtil.toStackString(ex));
		}
		lastSequence = 0;
	}

	void initAudio() {
		synchronized (this) {
			codecs.codec.init();
			codecTitle = codecs.codec.getTitle();

			rateMultiple = codecs.codec.samp_rate() / 8000;
			manager.getLogger().i("RtpStreamReceiver", "mu="+rateMultiple);

			bufferSize = AudioTrack.getMinBufferSize(codecs.codec.samp_rate(),
					AudioFormat.CHANNEL_CONFIGURATION_MONO,
					AudioFormat.ENCODING_PCM_16BIT);
			// This enforces at least 4096 * rateMultiple bytes. At 8 kHz that is 4096, the track gets
			// 8192, and bufferSize then becomes 1024.
			if (bufferSize < 4096 * rateMultiple)
				bufferSize = 4096 * rateMultiple;
			// The old track is released only after the new one exists, under the same lock that
			// playSamples takes.
			AudioTrack oldTrack = audioTrack;

			audioTrack = new AudioTrack(getStreamType(), codecs.codec
					.samp_rate(), AudioFormat.CHANNEL_CONFIGURATION_MONO,
					AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2,
					AudioTrack.MODE_STREAM);
			bufferSize /= 4;

			// At 8 kHz this gives thresholds of 500, maxLevel 875 and energyThreshold (875 / 5)^2
			// = 30625, with integer division before squaring.
			startThreshold = 500 * rateMultiple;
			stopThreshold = 500 * rateMultiple;
			maxLevel = 175 * 5 * rateMultiple;
			energyThreshold = Math.pow(maxLevel / 5, 2);
			silenceCount = 1;
			lowFloor = highFloor = -8000 * rateMultiple;
			pendingCount = 0;
			writtenSamples = 0;
			errorCount = 0;
			frameCount = 0;

			if (oldTrack != null) {
				oldTrack.stop();
				oldTrack.release();
			}

		}
	}

	public boolean handleDtmf() {
		// Only the DTMF payload type is handled. A packet repeating the last DTMF timestamp is
		// consumed without effect, so a resent event fires once. A first payload byte of 1 or 2
		// queues a start or end control in the jitter buffer, so it plays in order with the audio.
		if (packet.getPayloadType() != AudioSender.dtmfType) {
			return false;
		}
		
		
		if (packet.getTimestamp() != lastDtmfTimestamp) {
			lastDtmfTimestamp = packet.getTimestamp();
			
			byte[] payload=packet.getPayload();
			byte firstByte=payload.length>0?payload[0]:0;
			
			
			int dtmfEvent=packet.getDtmfEvent();
			manager.getLogger().i("RtpStreamReceiver", "====level dtmf=== " + dtmfEvent +  "--l--" + packet.getSeqByte());
			if(firstByte==0x01){
				jitterBuffer.addControl(1, packet.getSequence(), packet.getTimestamp());
			}else if(firstByte==0x02){
				jitterBuffer.addControl(2, packet.getSequence(), packet.getTimestamp());
			}

			
		}

		return true;
	}
	
	public Comparison checkResult() {
		// Returns EQ when no callback is set; handleData acts only on GT.
		Comparison ret = Comparison.EQ;
		if (checkCallback != null) {
			ret = checkCallback.onCheck();
		}
		return ret;
	}


	// Payload type 3 carries voice data.
	public boolean handleData() throws SocketTimeoutException {
		if (packet.getPayloadType() != 3) {
			return false;
		}
		// level, exposed by getStatus, and lastLevel come from the extension field and the
		// sequence byte. A data packet returns true unless the call state is neither TRUE nor
		// FALSE, and returning true means the packet still goes on to decode.
		level = packet.getSample();
		lastLevel = packet.getSeqByte();
		manager.getLogger().i("RtpStreamReceiver", "====level data=== " +  packet.getSeqByte());

		// With call state TRUE, a GT from checkResult skips announcing. Only the first packet
		// after a timeout (flag FALSE) announces: it sets the flag to TRUE and the call state to
		// FALSE. Then a key differing from lastKey that monitoring does not reject is recorded and
		// passed to notifyIndex, mutes the local sender and fires onReceiveStart.
		if (manager.mediaController.dispatchState.callState == CallState.TRUE) {
			int _key = packet.getSample();
			int _ssrc = (int)packet.getSsrc();

			Comparison cp = checkResult();
			if (cp == Comparison.GT) {
				return true;
			}

			if (manager.mediaController.dispatchState.flag == Toggle.FALSE) {
				manager.mediaController.dispatchState.flag = Toggle.TRUE;
				manager.mediaController.dispatchState.callState = CallState.FALSE;

				if (lastKey != _key) {
					if (manager.isMonitoring(0)) {
						cp = checkAgainst(lastKey, _key);
						if (cp == Comparison.GT || cp == Comparison.EQ) {
							return true;
						}
					}

					lastKey = _key;

					manager.mediaController.notifyIndex(_key);

					if (manager.getRtpSession() != null	&& manager.getRtpSession().getSender() != null) {
						manager.getRtpSession().getSender().setMuted(true);
						
					}
					
					if(manager.getOpentalkCore().getCallback()!=null){
						try {
							manager.getOpentalkCore().getCallback().onReceiveStart(_key,_ssrc);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

			return true;

		}

		else if (manager.mediaController.dispatchState.callState == CallState.FALSE) {
			// Makes the same announcement as above, plus a stale-talker rule. If monitoring keeps
			// the old key and more than 1000 ms have passed since the last accepted packet, a
			// SocketTimeoutException is thrown, so run clears lastKey and the next packet can take
			// over. For example, a packet accepted at 10000 ms and a rival at 11500 ms gives a gap
			// of 1500 ms, which throws.
			manager.mediaController.dispatchState.flag = Toggle.TRUE;

			int _key = packet.getSample();
			int _ssrc = (int)packet.getSsrc();
			long now = System.currentTimeMillis();

			if (lastKey != _key) {
				if (manager.isMonitoring(0)) {
					Comparison cp = checkAgainst(lastKey, _key);
					if (cp == Comparison.GT || cp == Comparison.EQ) {
						if (now - lastDataTime > 1000L) {
							throw new SocketTimeoutException("dtmf_packet timeout");
						}
						return true;
					}
				}

				lastKey = _key;

				manager.mediaController.notifyIndex(_key);

				if (manager.getRtpSession() != null
						&& manager.getRtpSession().getSender() != null) {
					manager.getRtpSession().getSender().setMuted(true);
				}
				
				if(manager.getOpentalkCore().getCallback()!=null){
					try {
						manager.getOpentalkCore().getCallback().onReceiveStart(_key,_ssrc);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			lastDataTime = now;
			return true;
		} else {
			return false;
		}
		

	}

	

	public boolean handlePtt() {
		// Type 0x33 packets are consumed and never decoded.
		if (packet.getPayloadType() != 0x33) {
			return false;
		}
		boolean keyResult = manager.getGlobalBundle().pttDown;

		return true;
	}

	public int getStatus() {
		return level;
	}



	@Override
	public void run() {
		// Setup order matters: the track exists before stopRequested drains stale packets, and the
		// jitter play thread starts only when playSamples will use the buffer, that is, for a
		// nonzero delay threshold.
		Thread.currentThread().setName("RtpStreamReceiver");
		manager.getLogger().i("RtpStreamReceiver","===================== RtpStreamReceiver Start ======================");
	
		processingService = new AudioProcessingService();
		processingService.Test();
		processingService.Init(8000);

		if (rtpSocket == null)
			return;
		// Every decoded payload is bounds-checked against this 1036-byte buffer below.
		byte[] buffer = new byte[1036];
		packet = new RtpAudioPacket(buffer, 0, 0);
		receiving = true;
		running = false;
		lastDataTime = System.currentTimeMillis();
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

		audioManager = (AudioManager) manager.getContext().getSystemService(
				Context.AUDIO_SERVICE);
		if (savedVolume == -1)
			savedVolume = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);

		audioManager.setSpeakerphoneOn(speakerOn);

		initAudio();

		short[] decoded = new short[1024];
		audioTrack.play();
		System.gc();

		stopRequested();

		jitterBuffer.pause();
		if (jitterBuffer.getDelayThreshold() != 0) {
			jitterBuffer.startPlayThread();
		}
		frameQueue = new FrameQueue(55);
		
		while (receiving) {
			try {
				manager.getLogger().i("RtpStreamReceiver", "receive before"+ packet.getSample());
				rtpSocket.receive(packet);
				packetCounter++;
				// Only data packets reset silenceCount to 0. Every other type, recognised or not,
				// skips the rest of the iteration, and handleHeartbeat's result is ignored.
				if (handleData()) {
					silenceCount = 0;
				}
				else if (handleDtmf()) {
					continue;
				}

				else if (handlePtt()) {
					continue;
				}
				else {
					handleHeartbeat();
					continue;
				}
			}

			catch (SocketTimeoutException to) {
				// A timeout clears level and key state. If a talk spurt was active (flag not
				// FALSE), call state TRUE fires onReceiveEndSilent; otherwise the media controller
				// resets and onReceiveEnd fires. Setting the flag to FALSE makes the next data
				// packet announce again.
				manager.getLogger().d("RtpStreamReceiver", "receive::   Timeout");

				level = 0;
				lastLevel = 0;
				lastKey = 0;
				checkedKey = 0;
				frameQueue.clear();

				if (manager.mediaController.dispatchState.flag != Toggle.FALSE) {
					if (manager.mediaController.dispatchState.callState == CallState.TRUE) {
						
						
						if(manager.getOpentalkCore().getCallback()==null){
						}else{
							try {
								manager.getOpentalkCore().getCallback().onReceiveEndSilent();
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}

					else {

						manager.mediaController.reset();
						
						if(manager.getOpentalkCore().getCallback()==null){
						}else{
							try {
								manager.getOpentalkCore().getCallback().onReceiveEnd();
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

				}

				manager.mediaController.dispatchState.flag = Toggle.FALSE;

				// The jitter buffer is reset only when nothing remains to play.
				if (jitterBuffer.getQueueSize() == 0) {
					jitterBuffer.reset();
				}
				// Either way, the decode step below is skipped, since it needs silenceCount to be
				// 0.
				if (++silenceCount > 60) {
					continue;
				}
			}

			catch (IOException ioe) {
				ioe.printStackTrace();
				manager.getLogger().d("RtpStreamReceiver", StackTraceUtil.toStackString(ioe));
				if (++silenceCount > 60) {
					continue;
				}
			}

			// This also runs after timeouts, against the last packet read. checkedKey is tracked
			// apart from lastKey, and a GT or EQ from checkAgainst drops the packet before decode.
			if (manager.isMonitoring(0)) {
				int _key = packet.getSample();
				if (checkedKey != _key) {
					Comparison cp = checkAgainst(checkedKey, _key);
					if (cp == Comparison.GT || cp == Comparison.EQ) {
						continue;
					}
					checkedKey = _key;
				}
			}

			if (receiving) {

				if (silenceCount == 0) {
					int _seq = packet.getSequence();
					// Consecutive packets with the same sequence number are decoded once.
					if (lastSequence == _seq) {
						continue;
					}
					lastSequence = _seq;

					// Encoded audio starts after the RTP header and the 4-byte extension, and its
					// length is the payload length minus those 4 bytes; a payload length of 164
					// gives 160 encoded bytes. Bounds outside the 1036-byte buffer drop the
					// packet.
					int dataOffset = packet.headerLength() + packet.getHeaderLength();
					int encodedLength = packet.getPayloadLength() - packet.getHeaderLength();
					if (dataOffset < 0 || encodedLength < 0 || dataOffset > buffer.length
							|| encodedLength > buffer.length - dataOffset) {
						manager.getLogger().i("RtpStreamReceiver", "drop packet with invalid payload bounds: offset=" + dataOffset + ", length=" + encodedLength);
						continue;
					}

					int dataLength = 0;
					try {
						dataLength = codecs.codec.decode(buffer, decoded, dataOffset, encodedLength);
					} catch (Exception e) {
						e.printStackTrace();
						manager.getLogger().i("RtpStreamReceiver",StackTraceUtil.toStackString(e));
						continue;
					}
					
					// The gate receives the decoded samples before playback.
					if (gate != null)
						gate.writeSamples(decoded, 0, dataLength);
					
					manager.getLogger().d("RtpStreamReceiver", "write " + packet.getSample() + ", " + packet.getSequence());
					playSamples(decoded, 0, dataLength, packet.getSequence(), packet.getTimestamp());

				}
			}
			
		}

		// The play thread stops before the track is released, because onFrame writes to the track.
		// Clearing rtpSocket turns sendHeartbeat into a no-op, and markStopped lets the gate close
		// its sink once it has also been started.
		jitterBuffer.stopPlayThread();
		audioTrack.stop();
		audioTrack.release();
		savedVolume = -1;

		codecs.codec.close();
		rtpSocket.noOp();
		rtpSocket = null;
		codecTitle = "";
		
		if (gate != null) {
			gate.markStopped();
			gate = null;
		}
		

		jitterBuffer.resume();
		if(frameQueue!=null){
			frameQueue.clear();
		}
		processingService.Free();
		processingService = null;
		
		manager.getLogger().i("RtpStreamReceiver","===================== RtpStreamReceiver Stop ======================");
	}

	private boolean handleHeartbeat() {		
		// Type 0x31 replies are only logged.
		if(this.packet.getPayloadType() == 0x31){
			manager.getLogger().i("RtpStreamReceiver", "HB Response: " + Arrays.toString(packet.getPayload()));
			return true;
		} else {
			return false;
		}
	}
}
