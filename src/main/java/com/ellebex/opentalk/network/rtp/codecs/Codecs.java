package com.ellebex.opentalk.network.rtp.codecs;

public class Codecs {


    public Codec codec;

    public Codecs() {

        // Always selects Speex.
        codec = new Speex();
    }

}
