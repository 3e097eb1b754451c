package com.calrezo.hmapisdkv1.modle;

/**
 * Temperature and humidity thresholds of an air-quality sensor, the same fields as THPSet;
 * unset values are left out.
 */
public class AqiSet extends THPSet {
}
