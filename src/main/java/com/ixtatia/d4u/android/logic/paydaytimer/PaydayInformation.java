/*
 * Holds the result of one payday calculation: the surrounding paydays, the days in between, the
 * days left and a progress fraction. The setters are package-private, so only code in this
 * package, such as PaydayTimerUtil, fills it and other callers only read it.
 */
package com.ixtatia.d4u.android.logic.paydaytimer;

import java.util.Date;
import java.util.List;

public class PaydayInformation {

    private Date lastPayday;
    private Date nextPayday;
    /**
     * Days strictly after lastPayday and strictly before nextPayday, in ascending order.
     */
    private List<Date> daysBetween;
    private int daysUntilPayday;
    /**
     * Computed as 1 minus daysUntilPayday divided by the size of daysBetween. For example, 3 of 30
     * days left gives 0.9.
     */
    float progress;

    public Date getLastPayday() {
        return lastPayday;
    }

    void setLastPayday(Date lastPayday) {
        this.lastPayday = lastPayday;
    }

    public Date getNextPayday() {
        return nextPayday;
    }

    void setNextPayday(Date nextPayday) {
        this.nextPayday = nextPayday;
    }

    public List<Date> getDaysBetween() {
        return daysBetween;
    }

    void setDaysBetween(List<Date> daysBetween) {
        this.daysBetween = daysBetween;
    }

    /**
     * The number of days till the next payday. It doesn't include the next payday, so if this value is 0 the next payday is today.
     */
    public int getDaysUntilPayday() {
        return daysUntilPayday;
    }

    void setDaysUntilPayday(int daysUntilPayday) {
        this.daysUntilPayday = daysUntilPayday;
    }

    public float getProgress() {
        return progress;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }
}
