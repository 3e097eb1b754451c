/*
 * Single getter that supplies a home id as an int.
 */
package com.lannero.zddzn.interfaces;

public interface HomeQrCodeInterface
{
    public int getHomeId();
}
