package com.ixtatia.d4u.android.model.external.push;

/**
 * enumeration for push notification device types
 */
public enum PushDeviceType {
    /**
     * Push device platforms that a Device can report.
     */
    ANDROID,
    IOS
}
