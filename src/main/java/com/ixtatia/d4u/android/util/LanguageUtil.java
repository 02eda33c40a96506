package com.ixtatia.d4u.android.util;

import java.util.Locale;

public class LanguageUtil {

    /**
     * @return The ISO 639-1 standard language code of the default locale.
     */
    public static String getLanguage() {
        // This follows the default locale at the time of each call. It can return an empty string
        // if the locale has no language.
        return Locale.getDefault().getLanguage();
    }

}
