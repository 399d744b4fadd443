package com.telnorio.churchplus.utils;

/**
 * The device's location source. LoginActivity only declares a field of this type and never uses
 * it, so nothing is held here.
 */
public class GPSLocation {
}
