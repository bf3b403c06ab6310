/*
 * Contract for a speech codec that converts between 16-bit linear PCM sample arrays and encoded
 * byte arrays. It has init and close lifecycle calls and getters for names, title, key, number,
 * sample rate and frame size.
 */
package com.ellebex.opentalk.network.rtp.Codecs;

public interface Codec {

    public void init();

    public int encode(short[] lin, int offset, byte[] encoded, int size);

    public int decode(byte[] encoded, short[] lin, int size, int mode);

    public void close();

    public String name();

    public String userName();

    public String getTitle();

    public String key();

    public int number();

    public int samp_rate();

    public int frame_size();

}
