/*
 * Enumerates news categories, each paired with a fixed German label that getName returns.
 */
package com.ixtatia.d4u.android.logic.news;

public enum NewsType {
    OTHER("Andere"),
    DAIMLER("Corporate/Daimler"),
    LOCATION("Standort"),
    AREA("Geschäftsfeld");

    String name;
    NewsType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
