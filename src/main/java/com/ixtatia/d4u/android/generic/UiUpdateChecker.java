package com.ixtatia.d4u.android.generic;

/**
 * Tells whether the UI of the implementing component can currently be updated.
 */
public interface UiUpdateChecker {

    /**
     * Callers should check this before touching views after asynchronous work.
     */
    boolean isUiUpdateable();
}
