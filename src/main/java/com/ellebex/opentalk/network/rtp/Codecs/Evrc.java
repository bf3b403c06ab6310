/*
 * Binds the codec to native code in the evrcc library. The constructor fills the descriptive
 * fields inherited from CodecBase. init loads the library and, when isLoaded reports true, opens
 * it at compression 6 and prints the result. encode, decode and close are native methods, so they
 * depend on that library.
 */
package com.ellebex.opentalk.network.rtp.Codecs;

public class Evrc extends CodecBase implements Codec
{
    private static final int DEFAULT_COMPRESSION = 6;

    public Evrc() {
        CODEC_NAME = "evrc";
        CODEC_USER_NAME = "evrc";
        CODEC_DESCRIPTION = "11kbit";
        CODEC_NUMBER = 122;
        CODEC_DEFAULT_SETTING = "always";
    }
    /*
     * We need to make sure we load the library
     */
    @Override
    public void init()
    {
        load();
        if (isLoaded()) {
            System.out.println("Evrc open:" + open(Evrc.DEFAULT_COMPRESSION));
        }
    }


    @Override
    void load() {
        try {
            System.loadLibrary("evrcc");
            super.load();
        } catch (Throwable ule) {
            ule.printStackTrace();
        }
    }

    public native int open(int compression);

    @Override
    public native int encode(short []lin,int offset, byte []encoded,int size);
    @Override
    public native int decode(byte []encoded, short [] lin, int size, int mode);
    @Override
    public native void close();


}
