package com.ellebex.opentalk.network.rtp.Codecs;

import org.xiph.speex.SpeexDecoder;
import org.xiph.speex.SpeexEncoder;

import java.io.StreamCorruptedException;

/**
 * Speex narrow band at 8 kHz, quality 6: one 160-sample frame encodes to 28 bytes. The sender
 * encodes and the receiver decodes through the same instance, so each call holds the lock.
 */
public class Speex extends CodecBase implements Codec {
    private static final int DEFAULT_COMPRESSION = 6;
    private SpeexEncoder encoder;
    private SpeexDecoder decoder;

    public Speex() {
        CODEC_NAME = "speex";
        CODEC_USER_NAME = "speex";
        CODEC_DESCRIPTION = "11kbit";
        CODEC_NUMBER = 97;
        CODEC_DEFAULT_SETTING = "always";
    }

    @Override
    public synchronized void init() {
        if (!isLoaded()) {
            load();
        }
    }

    @Override
    void load() {
        encoder = new SpeexEncoder();
        encoder.init(0, DEFAULT_COMPRESSION, samp_rate(), 1);
        decoder = new SpeexDecoder();
        decoder.init(0, samp_rate(), 1, false);
        super.load();
    }

    @Override
    public synchronized int encode(short[] lin, int offset, byte[] encoded, int size) {
        init();
        encoder.processData(lin, offset, size);
        return encoder.getProcessedData(encoded, 0);
    }

    /**
     * Decodes length bytes of encoded starting at offset (the receiver passes the payload's place
     * in the packet) and returns the number of samples written to lin.
     */
    @Override
    public synchronized int decode(byte[] encoded, short[] lin, int offset, int length) {
        init();
        try {
            decoder.processData(encoded, offset, length);
        } catch (StreamCorruptedException e) {
            return 0;
        }
        return decoder.getProcessedData(lin, 0);
    }

    @Override
    public synchronized void close() {
        encoder = null;
        decoder = null;
        loaded = false;
    }
}
