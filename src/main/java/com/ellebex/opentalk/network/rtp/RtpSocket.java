/*
 * Sends and receives RTP over an RtpDatagramSocket with a wire format one byte shorter than
 * RtpPacket's buffer. receive shifts incoming bytes right and restores a 0x80 first byte. Each
 * send copies from buffer index 1 into a fixed-size array of 25, 27 or 44 bytes, so datagrams
 * always have that size. Most calls share one DatagramPacket and overwrite its data, address and
 * port. The destination comes from the constructor or setRemoteAddress, each Monitor, or heartbeat
 * arguments.
 */
package com.ellebex.opentalk.network.rtp;

import android.util.Log;

import com.ellebex.opentalk.core.model.LogUtils;
import com.ellebex.opentalk.core.model.Monitor;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Map;

public class RtpSocket {

    private RtpPacket heartPacket;

    long ssrc;

    /**
     * Only its length is used: receive shifts 1035 bytes, so pkt.buffer needs at least 1036 bytes.
     */
    private byte[] receiveBuffer = new byte[1036];
    /**
     * Outgoing array for send and sendDtmf: buffer.length-1 bytes are copied in, so those packet
     * buffers can hold at most 26 bytes, and every datagram is 25 bytes.
     */
    private byte[] sendBuffer = new byte[25];
    /**
     * Receives bytes 1 to 27 of the 28-byte heartbeat buffer.
     */
    private byte[] heartBuffer = new byte[27];
    /**
     * sendToMonitors and sendFramed copy exactly 44 bytes from index 1, so their buffers need at
     * least 45 bytes.
     */
    private byte[] monitorBuffer = new byte[44];

    RtpDatagramSocket socket;
    DatagramPacket packet;
    InetAddress address;
    int port;
    DatagramPacket heartDatagram = new DatagramPacket(new byte[1], 1);


    public RtpSocket(RtpDatagramSocket socket,
                     InetAddress address,
                     int port)
    {
        this.socket = socket;
        this.address = address;
        this.port = port;
        this.packet = new DatagramPacket(new byte[1], 1);
    }

    public RtpSocket(RtpDatagramSocket socket)
    {
        this.socket = socket;
        this.address = null;
        this.port = 0;
        this.packet = new DatagramPacket(new byte[1], 1);
    }

    /**
     * Built once and reused: the CSRC count is 0, so the header is 12 bytes and extendLength(16)
     * gives length 28, matching the array. The sequence and timestamp the RtpPacket constructor
     * drew at random repeat in every heartbeat.
     */
    private RtpPacket buildHeartPacket() {

        if (heartPacket != null)
            return heartPacket;

        byte[] header = new byte[28];
        heartPacket = new RtpPacket(header, 28);

        heartPacket.setPayloadType(0x32);
        heartPacket.extendLength(0x10);

        return heartPacket;

    }

    public RtpDatagramSocket getSocket() {
        return socket;
    }

    public void setSsrc(long ssrc) {
        this.ssrc = ssrc;
    }

    /**
     * Receives into the packet's buffer, shifted right by one byte with a 0x80 marker in front.
     */
    public void receive(RtpPacket pkt) throws IOException {
        packet.setData(pkt.buffer);
        packet.setLength(pkt.buffer.length);
        socket.receive(packet);
        System.arraycopy(pkt.buffer, 0, pkt.buffer, 1,
                         receiveBuffer.length-1);
        pkt.buffer[0] = (byte) 0x80;
        // Set to the received datagram length; the byte added in front is not counted.
        pkt.length = packet.getLength();
    }

    /**
     * Rewrites the SSRC to each monitor's sid and resolves aip by name on every send; an empty map
     * sends nothing.
     */
    public void sendDtmf(RtpPacket pkt,Map<Integer,Monitor> monitors) throws IOException {
        if (monitors.size() == 0)
            return;
        for (Monitor m:monitors.values()) {
            pkt.setSsrc(m.sid);
            System.arraycopy(pkt.buffer, 1, sendBuffer, 0,
                             pkt.buffer.length-1);

            packet.setData(sendBuffer);
            packet.setLength(sendBuffer.length);
            packet.setAddress(InetAddress.getByName(m.aip));
            packet.setPort(m.aport);
            LogUtils.LogShitou("RtpSocket","sendDtmf-"+InetAddress.getByName(m.aip)+":"+m.aport+" with "+ Arrays.toString(packet.getData()));
            socket.send(packet);
        }
    }

    public void setRemoteAddress(InetAddress address, int port)
    {
        this.address = address;
        this.port = port;
    }

    /**
     * csrc fills both the SSRC (bytes 8 to 11) and the first CSRC slot (12 to 15). csrc2 and csrc3
     * fill bytes 16 to 23 and cNumber fills 24 to 27. Bytes 1 to 27 then go out as a 27-byte
     * datagram.
     */
    public void sendHeartbeat(InetAddress address, int port, int csrc, int csrc2,
                              int csrc3,long cNumber ) throws IOException {
        RtpPacket hbPkt = buildHeartPacket();
        hbPkt.setSsrc(csrc);
        hbPkt.setCsrc1(csrc);
        hbPkt.setCsrc2(csrc2);
        hbPkt.setCsrc3(csrc3);
        hbPkt.setCsrc0(cNumber);
        System.arraycopy(hbPkt.buffer, 1, heartBuffer, 0,
                heartBuffer.length);
        heartDatagram.setData(heartBuffer);
        heartDatagram.setLength(heartBuffer.length);
        heartDatagram.setAddress(address);
        heartDatagram.setPort(port);
        LogUtils.LogShitou("RtpSocket","sendHeartData-"+this.socket.getLocalPort()+" "+Arrays.toString(heartDatagram.getData())+" ip:port-->"+address+" "+port);
        socket.send(heartDatagram);
    }

    public void noOp()
    {
    }


    /**
     * A nonzero SSRC given to setSsrc overrides the packet's own. The destination is the address
     * and port from the constructor or setRemoteAddress.
     */
    public void send(RtpPacket pkt) throws IOException {
        if (ssrc != 0) {
            pkt.setSsrc(ssrc);
        }
        System.arraycopy(pkt.buffer, 1, sendBuffer, 0,
                         pkt.buffer.length-1);
        packet.setData(sendBuffer);
        packet.setLength(sendBuffer.length);
        packet.setAddress(address);
        packet.setPort(port);
        Log.i("RtpSocket","send-"+address+":"+port+" with "+Arrays.toString(packet.getData()));
        socket.send(packet);
    }

    /**
     * Works like sendDtmf but sends 44 bytes from index 1 to each monitor; an empty map just skips
     * the loop.
     */
    public void sendToMonitors(RtpPacket pkt,Map<Integer,Monitor> monitors) throws IOException {
        for (Monitor m:monitors.values()) {
            pkt.setSsrc(m.sid);
            System.arraycopy(pkt.buffer, 1, monitorBuffer, 0,
                             monitorBuffer.length);
            packet.setData(monitorBuffer);
            packet.setLength(monitorBuffer.length);
            packet.setAddress(InetAddress.getByName(m.aip));
            packet.setPort(m.aport);
            LogUtils.LogShitou("RtpSocket","send-Monitor-"+InetAddress.getByName(m.aip)+":"+m.aport+" with "+Arrays.toString(packet.getData()));
            socket.send(packet);
        }
    }

    /**
     * Handles the SSRC as send does but copies into the fixed 44-byte monitorBuffer, so pkt.buffer
     * must hold at least 45 bytes.
     */
    public void sendFramed(RtpPacket pkt) throws IOException {
        if (ssrc != 0) {
            pkt.setSsrc(ssrc);
        }

        System.arraycopy(pkt.buffer, 1, monitorBuffer, 0,
                         monitorBuffer.length);

        packet.setData(monitorBuffer);
        packet.setLength(monitorBuffer.length);
        packet.setAddress(address);
        packet.setPort(port);
        Log.i("RtpSocket","send-"+address+":"+port+" with "+Arrays.toString(packet.getData()));
        socket.send(packet);
    }

}
