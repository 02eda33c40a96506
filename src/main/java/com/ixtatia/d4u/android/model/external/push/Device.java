/*
 * Holds one device's push registration: a token, a list of subscription attributes, and a device
 * type that starts as ANDROID.
 */
package com.ixtatia.d4u.android.model.external.push;

import java.util.List;

/**
 * model of device
 */
public class Device {

    String deviceToken;

    /**
     * Has no setter, so every instance reports ANDROID unless a field access in the same package
     * changes it.
     */
    PushDeviceType deviceType = PushDeviceType.ANDROID;

    List<SubscriptionAttributes> subsAttributes;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(final String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public PushDeviceType getDeviceType() {
        return deviceType;
    }


    public List<SubscriptionAttributes> getSubsAttributes() {
        return subsAttributes;
    }

    public void setSubsAttributes(final List<SubscriptionAttributes> subsAttributes) {
        this.subsAttributes = subsAttributes;
    }
}
