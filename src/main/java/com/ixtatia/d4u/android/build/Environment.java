package com.ixtatia.d4u.android.build;

import com.ixtatia.d4u.android.BuildConfig;

public enum Environment {
    PROD, // Production
    INT,  // Integration
    DEBUG; // Debug

    /**
     * @return Current environment, as configured in the build
     */
    public static Environment getCurrentEnvironment() {
        // The value is fixed at build time, so it cannot change while the app runs.
        return BuildConfig.ENVIRONMENT;
    }

    /**
     * Execute a callback if not PROD environment.
     */
    public static void executeOnNonProd(Callback callback) {
        // Only PROD suppresses the callback; INT and DEBUG both run it, and it runs synchronously
        // on the caller's thread.
        if (Environment.getCurrentEnvironment() != Environment.PROD)
            callback.execute();
    }

    public interface Callback {
        void execute();
    }

}
