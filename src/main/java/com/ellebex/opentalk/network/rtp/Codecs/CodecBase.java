/*
 * Subclasses fill the name, description, number and setting fields in their constructors, as Speex
 * does, and the getters here report those values.
 */
package com.ellebex.opentalk.network.rtp.Codecs;

/**
 * Names and fixed audio format (8 kHz, 160-sample frames) shared by the codecs; load marks the
 * codec ready.
 */
abstract class CodecBase implements Codec {
    String CODEC_NAME;
    String CODEC_USER_NAME;
    String CODEC_DESCRIPTION;
    String CODEC_DEFAULT_SETTING;
    int CODEC_NUMBER;
    /**
     * Package-private, so a subclass such as Speex can reset it directly when it closes.
     */
    boolean loaded = false;

    /**
     * Overriders build their state first and call this last, so isLoaded becomes true only once
     * setup is complete.
     */
    void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public String name() {
        return CODEC_NAME;
    }

    @Override
    public String userName() {
        return CODEC_USER_NAME;
    }

    @Override
    public String getTitle() {
        // For Speex this gives "speex (11kbit)".
        return CODEC_NAME + " (" + CODEC_DESCRIPTION + ")";
    }

    @Override
    public String key() {
        return CODEC_NAME;
    }

    @Override
    public int number() {
        return CODEC_NUMBER;
    }

    @Override
    public int samp_rate() {
        return 8000;
    }

    @Override
    public int frame_size() {
        return 160;
    }
}
