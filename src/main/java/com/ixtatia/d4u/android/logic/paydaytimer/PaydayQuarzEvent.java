/*
 * Empty event class with no fields; only its type carries meaning.
 */
package com.ixtatia.d4u.android.logic.paydaytimer;

public class PaydayQuarzEvent {

    public PaydayQuarzEvent(){ }
}
