package com.ellebex.opentalk.network.rtp.Codecs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpeexTest {

    /**
     * The voice datagram has room for 28 encoded bytes, and the receiver decodes them in place at
     * offset 16 of its packet buffer.
     */
    @Test
    public void aFrameOf160SamplesFitsIn28BytesAndDecodesFromItsPlaceInThePacket() {
        Codec codec = new Codecs().codec;
        codec.init();
        short[] lin = new short[160];
        for (int i = 0; i < lin.length; i++) {
            lin[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 8000));
        }
        byte[] packet = new byte[1036];
        assertEquals(28, codec.encode(lin, 0, packet, 160));
        System.arraycopy(packet, 0, packet, 16, 28);

        short[] out = new short[1024];
        assertEquals(160, codec.decode(packet, out, 16, 28));
        long energy = 0;
        for (int i = 0; i < 160; i++) {
            energy += Math.abs(out[i]);
        }
        assertTrue(energy > 0);
    }
}
