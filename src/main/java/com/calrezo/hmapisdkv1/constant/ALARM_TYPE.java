/*
 * Bit-flag constants for alarm types. Each value sets exactly one distinct bit, from 0x01 through
 * 0x4000000, so several types can be OR-ed into one int mask and tested with AND.
 */
package com.calrezo.hmapisdkv1.constant;

public class ALARM_TYPE {
  /**
   * The low two bits run opposite to declaration order: ALRMING_TYPE is bit 1 and ALRM_RESUM_TYPE
   * is bit 0.
   */
  public static final int ALRMING_TYPE = 0x02;
  public static final int ALRM_RESUM_TYPE = 0x01;
  public static final int TAMPER_DEVALARM_TYPE = 0x08;
  public static final int TAMPER_DEVRESUME_TYPE = 0x04;
  public static final int tempup_TYPE = 0x10;
  public static final int templow_TYPE = 0x20;
  public static final int humup_TYPE = 0x40;
  public static final int humlow_TYPE = 0x80;
  public static final int TOVC_H_TYPE = 0x100;
  public static final int TOVC_S_TYPE = 0x200;
  public static final int PM25_TYPE = 0x400;
  public static final int PM10_TYPE = 0x800;
  public static final int CHCO_TYPE = 0x1000;
  public static final int GAS_H_TYPE = 0x2000;
  public static final int GAS_S_TYPE = 0x4000;
  public static final int Fault_S_TYPE = 0x8000;
  public static final int Fault_O_TYPE = 0x10000;
  public static final int Fault_N_TYPE = 0x20000;
  public static final int Fault_X_TYPE = 0x40000;
  public static final int LOW_POWER_TYPE = 0x80000;
  public static final int Power_TYPE = 0x100000;
  public static final int Current_TYPE = 0x200000;
  public static final int Voltage_TYPE = 0x400000;
  public static final int DEV_tempOVER_TYPE = 0x800000;
  public static final int SubDevOffline_TYPE = 0x1000000;
  public static final int Hostage_TYPE = 0x2000000;
  public static final int FalseLock_TYPE = 0x4000000;
  /**
   * Equals 2^27 − 1, the OR of all 27 flags above, so mask & ALL_ALRM keeps only the defined alarm
   * bits.
   */
  public static final int ALL_ALRM =  0x7ffffff;
}
