/*
 * Integer codes 0, 1 and 2 for the three delivery guarantees above, plus an empty QoS annotation.
 */
package com.lannero.zddzn.constant;

/**
 * 0.最多发送一次
 * 1.至少交付一次
 * 2.仅交付一次
 */
public class QoSConstant {
    public  @interface QoS{

    }
    public static final int AT_MOST_ONCE=0;
    public static final int AT_LEAST_ONCE=1;
    public static final int EXACTLY_ONCE=2;
}
