/*
 * Gateway language codes as two-letter strings, "US" and "CN".
 */
package com.calrezo.hmapisdkv1.constant;

public class GW_LANGUAGES {
  public final static String LANGUAGE_US = "US";
  public final static String LANGUAGE_CN = "CN";
}
