/*
 * Gateway alarm mode codes, consecutive values 0–2, not combinable flags.
 */
package com.calrezo.hmapisdkv1.constant;

public class GW_ALARM_TYPE {
  public final static int GW_DIS_ALARM = 0;
  public final static int GW_OUT_ALARM = 1;
  public final static int GW_HOME_ALARM = 2;
}
