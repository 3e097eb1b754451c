/*
 * Result codes: errors are numeric strings "0"–"3", which callers parse to int before returning
 * them; success is int 200.
 */
package com.calrezo.hmapisdkv1.data;

public class HmCode {
  public static final String NO_INIT = "0";
  public static final String ERROR_SDK = "1";
  public static final String ERROR_TYPE = "2";
  public static final String ERROR_PARAM = "3";

  public static final int SUCCESSFUL = 200;
}
