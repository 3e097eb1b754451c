/*
 * Empty type with no fields or methods; Gson writes it as {}.
 */
package com.calrezo.hmapisdkv1.modle;

public class NightLightSetting {
}
