package com.ixtatia.d4u.android.model.external.push;

import java.util.List;

/**
 * model of one push subscription of a device: its type and the ids it covers
 */
public class SubscriptionAttributes {

    PushSubscriptionType subsType;

    List<String> attributes;

    public void setSubsType(final PushSubscriptionType subsType) {
        this.subsType = subsType;
    }

    public void setAttributes(final List<String> attributes) {
        this.attributes = attributes;
    }
}
