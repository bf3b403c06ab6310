/*
 * DatagramSocket bound to a given local port. Each override simply delegates to the superclass,
 * which gives RtpSocket a distinct socket type to hold and send through while the behaviour stays
 * that of a plain DatagramSocket.
 */
package com.ellebex.opentalk.network.rtp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class RtpDatagramSocket extends DatagramSocket {


    /**
     * Binds to the given local port on the wildcard address, and port 0 lets the system choose
     * one. It throws SocketException if the port cannot be bound.
     */
    public RtpDatagramSocket(int port) throws SocketException, UnknownHostException {
        super(port);
    }


    @Override
    public void close() {
        super.close();
    }

    @Override
    public void connect(InetAddress address, int port) {
        super.connect(address, port);
    }

    @Override
    public void disconnect() {
        super.disconnect();
    }

    @Override
    public boolean isConnected() {
        return super.isConnected();
    }

    @Override
    public void receive(DatagramPacket p) throws IOException {
        super.receive(p);
    }

    @Override
    public void send(DatagramPacket p) throws IOException {
        super.send(p);
    }

    @Override
    public void setSoTimeout(int timeout) throws SocketException {
        super.setSoTimeout(timeout);
    }
}
