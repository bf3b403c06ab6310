/*
 * Reads and writes RTP header fields big-endian in a byte array supplied by the caller, plus CSRC
 * slots and a DTMF event field. The constructor raises length to at least 12, then writes version
 * 2, payload type 3 and random sequence, timestamp and SSRC. Accessors check length first, so
 * short packets make setters do nothing and getters return defaults. length counts the valid bytes
 * and can differ from buffer.length.
 */
package com.ellebex.opentalk.network.rtp;

import com.ellebex.opentalk.core.crypto.RandomUtil;

public class RtpPacket {


    protected byte[] buffer;
    protected int length;

    public RtpPacket(byte[] buf, int buflen) {
        buffer = buf;
        length = buflen;
        if (length < 12) {
            length = 12;
        }
        initHeader(3);
    }

    /**
     * Maps a signed byte to the range 0 to 255: -1 gives (-1+256)%256 = 255.
     */
    private static int unsignedByte(byte byteVal) {
        return (byteVal + 256) % 256;
    } 

    /**
     * Accumulates bytes start to end-1 most significant first; the bytes 0x01, 0x02 give 258.
     */
    protected static long readLong(byte[] buf, int start, int end) {
        long x = 0;
        for (int i = start; i < end; i++) {
            x = (x << 8) + unsignedByte(buf[i]);
        }
        return x;
    }

    protected static void writeInt(int x, byte[] buf, int start, int end) {
        writeLong(x, buf, start, end);
    }

    /**
     * Fills from the last byte backwards and drops higher bits that do not fit; 258 in two bytes
     * gives 0x01, 0x02. Negative values come out as two's complement because the byte cast keeps
     * the low 8 bits of the remainder.
     */
    protected static void writeLong(long x, byte[] buf, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            buf[i] = (byte) (x % 256);
            x >>= 8;
        }
    }

    private static int readInt(byte[] buf, int start, int end) {
        return (int) (readLong(buf, start, end));
    }

    /**
     * 12 fixed bytes plus 4 per CSRC, taken from the low nibble of byte 0 and capped at length; a
     * CSRC count of 2 gives 20.
     */
    public int headerLength() {
        if (length >= 12) {
            return Math.min(12 + getCsrcCount() * 4, length);
        } else {
            return length;
        }
    }

    /**
     * With no CSRCs, extendLength(16) makes length 12 + 16 = 28.
     */
    public void extendLength(int delta) {
        length = headerLength() + delta;
    }

    public void setHeaderFields(int pt, int seqnum, long timestamp, long ssrc) {
        setVersion(2);
        setPayloadType(pt);
        setSequence(seqnum);
        setTimestamp(timestamp);
        setSsrc(ssrc);
        // csrc are done separately
    }

    /**
     * Random values wider than the field are cut by writeLong: the sequence keeps only its low 2
     * bytes and the timestamp its low 4.
     */
    public void setHeader(int pt, long ssrc) {
        setHeaderFields(pt, RandomUtil.nextInt(), RandomUtil.nextLong(), ssrc);
    }

    public void setTimestamp(long t) {
        if (length >= 12) {
            writeLong(t, buffer, 4, 8);
        }
    }

    public int getPayloadLength() {
        if (length >= 12) {
            return (length - headerLength());
        } else {
            return 0;
        }
    }

    public void setVersion(int v) {
        if (length >= 12) {
            // Keeps the low 6 bits of byte 0 (padding, extension, CSRC count) and puts v in the
            // top two bits.
            buffer[0] = (byte) ((buffer[0] & 0x3f) | ((v & 0x03) << 6));
        }
    }

    public void setSsrc(long ssrc) {
        if (length >= 12) {
            writeLong(ssrc, buffer, 8, 12);
        }
    }

    public int getCsrcCount() {
        if (length >= 12) {
            return (buffer[0] & 0x0f);
        } else {
            return 0;
        }
    }

    public void setPayloadType(int PT) {
        if (length >= 12) {
            // Keeps the marker bit 0x80 and stores a 7-bit payload type.
            buffer[1] = (byte) ((buffer[1] & 0x80) | (PT & 0x7f));
        }
    }

    /**
     * Writes bytes 24 to 27, past the slots at 12 to 23 that setCsrc1 to setCsrc3 use; RtpSocket's
     * heartbeat packet uses a 28-byte buffer for this.
     */
    public void setCsrc0(long csrc) {
        if (length >= 24) {
            writeLong(csrc, buffer, 24, 28);
        }
    }

    public int getPayloadType() {
        if (length >= 12) {
            return (buffer[1] & 0x7f);
        } else {
            return -1;
        }
    }

    public void setSequence(int sn) {
        if (length >= 12) {
            writeInt(sn, buffer, 2, 4);
        }
    }

    public int getSequence() {
        if (length >= 12) {
            return readInt(buffer, 2, 4);
        } else {
            return 0;
        }
    }

    /**
     * Bytes 12 to 15 directly follow the fixed header; the write is skipped unless length is at
     * least 24.
     */
    public void setCsrc1(int csrc) {
        if (length >= 24) {
            writeLong(csrc, buffer, 12, 16);
        }
    }

    public long getTimestamp() {
        if (length >= 12) {
            return readLong(buffer, 4, 8);
        } else {
            return 0;
        }
    }

    public void setCsrc2(int csrc) {
        if (length >= 24) {
            writeLong(csrc, buffer, 16, 20);
        }
    }

    public long getSsrc() {
        if (length >= 12) {
            return readLong(buffer, 8, 12);
        } else {
            return 0;
        }
    }

    public void setCsrc3(int csrc) {
        if (length >= 24) {
            writeLong(csrc, buffer, 20, 24);
        }
    }

    public void initHeader(int pt) {
        setHeader(pt, RandomUtil.nextLong());
    }

    /**
     * Copies from the end of the header to the smaller of length and buffer.length; it returns an
     * empty array when the header reaches past that.
     */
    public byte[] getPayload() {
        int hl = headerLength();
        int len = Math.min(length, buffer.length) - hl;
        if (len < 0) {
            len = 0;
        }
        byte[] newbuf = new byte[len];
        for (int i = 0; i < len; i++) {
            newbuf[i] = buffer[hl + i];
        }
        return newbuf;
    }

    /**
     * Gives the low 7 bits of the second sequence byte (0 to 127), the part that setSequenceLow
     * writes.
     */
    public int getSeqByte() {
        if (length >= 12) {
            return unsignedByte((byte) (buffer[3] & 0x7f));
        } else {
            return 0;
        }
    }

    /**
     * Puts the low 4 bits of sn in the high nibble of byte 2 and keeps its low nibble: sn 5 with
     * byte 2 = 0x03 gives 0x53.
     */
    public void setSeqByte(int sn) {
        if (length >= 12) {
            buffer[2] = (byte) ((buffer[2] & 0x0f) | ((sn & 0x0f) << 4));
        }
    }

    /**
     * For payload type 101 only, reads 2 bytes starting 12 past the header (bytes 24 and 25 with a
     * 12-byte header); it returns -1 for other types or a buffer too short.
     */
    public int getDtmfEvent() {
        if (getPayloadType() != 101) {
            return -1;
        }
        if (headerLength() + 4 + 4 + 4 + 2 > buffer.length) {
            return -1;
        }
        return (int) readLong(buffer, headerLength() + 4 + 4 + 4
                , headerLength() + 4 + 4 + 4 + 2);
    }

    public void setSequenceLow(int rtpSequence) {

        if (length >= 12) {
            // Keeps the high bit of byte 3 and stores the low 7 bits of rtpSequence.
            buffer[3] = (byte) ((buffer[3] & 0x80) | (rtpSequence & 0x7f));
        }
    }

    /**
     * Mirrors getDtmfEvent: it silently does nothing for other payload types or buffers too short.
     */
    public void setDtmfEvent(int event) {

        if (getPayloadType() != 101)
            return;
        if (headerLength() + 4 + 4 + 4 + 2 > buffer.length)
            return;
        writeLong(event, buffer, headerLength() + 4 + 4 + 4
                , headerLength() + 4 + 4 + 4 + 2);

    }

}
