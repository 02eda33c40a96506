package com.ixtatia.d4u.android.model.external.push;

/**
 * enumeration for firebase push notification subscription types
 */
public enum PushSubscriptionType {
    /**
     * NEWS is the only subscription type available.
     */
    NEWS
}
