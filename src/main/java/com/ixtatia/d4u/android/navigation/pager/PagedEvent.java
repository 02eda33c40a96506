package com.ixtatia.d4u.android.navigation.pager;

/**
 * Posted when the main pager has selected a page; carries the new page index (0..4).
 */
public class PagedEvent {

    private final int pageNumber;

    public PagedEvent(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
