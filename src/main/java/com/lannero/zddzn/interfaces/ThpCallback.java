/*
 * Supplies the current temperature and humidity as ints.
 */
package com.lannero.zddzn.interfaces;

public interface ThpCallback
{
    int getTemp();
    int getHudimy();
}
