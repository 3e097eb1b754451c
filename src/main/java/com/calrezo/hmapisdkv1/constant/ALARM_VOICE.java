/*
 * Alarm voice codes: consecutive values 0, 1 and 2, not bit flags.
 */
package com.calrezo.hmapisdkv1.constant;

public class ALARM_VOICE {
  public static final int VOICE_110 = 0x00;
  public static final int VOICE_119 = 0x01;
  public static final int VOICE_120 = 0x02;
}
