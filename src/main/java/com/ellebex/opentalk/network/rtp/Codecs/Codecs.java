/*
 * Holds one public Codec, which the constructor sets to a new Speex.
 */
package com.ellebex.opentalk.network.rtp.Codecs;

public class Codecs {


    public Codec codec;

    public Codecs() {

        codec = new Speex();
    }

}
