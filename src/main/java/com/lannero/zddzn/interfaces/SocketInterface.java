/*
 * Receives raw socket data as a byte array.
 */
package com.lannero.zddzn.interfaces;

public interface SocketInterface
{
    public void receivedSocketData(byte[] data);
}
