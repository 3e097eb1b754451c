/*
 * Single-method contract that lets a holder ask an info view to reload.
 */
package com.lannero.zddzn.interfaces;

public interface BaseInfoInterface
{
    public void refresh();
}
