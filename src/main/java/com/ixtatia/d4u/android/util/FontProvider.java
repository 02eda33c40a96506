/*
 * Loads three font weights from the app's assets and caches each Typeface by asset path, so a font
 * file is read only once and later calls return the same instance. A request by enum goes through
 * a switch to a path-specific loader, and every loader ends in the shared cache lookup.
 */
package com.ixtatia.d4u.android.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontProvider {

    public enum DaimlerTypeFace {
        REGULAR,
        LIGHT,
        BOLD
    }

    /**
     * Keyed by asset path. It is static, so entries last as long as the class stays loaded and are
     * shared by all callers.
     */
    private static Map<String, Typeface> typefaceCache = new HashMap<>();

    /**
     * Returns the Daimler font specified by the typeface param.
     *
     * @param context  The context
     * @param typeFace The requested typeface.
     * @return The specified typeface.
     */
    public static Typeface getDaimlerFont(Context context, DaimlerTypeFace typeFace) {
        // A null typeFace throws a NullPointerException at the switch, before the default branch
        // is reached.
        switch (typeFace) {
            case REGULAR:
                return getDaimlerFontRegular(context);
            case BOLD:
                return getDaimlerFontBold(context);
            case LIGHT:
                return getDaimlerFontLight(context);
            default:
                throw new IllegalArgumentException("Font not defined.");
        }
    }

    private static Typeface getDaimlerFontRegular(Context context) {
        String path = "fonts/DaimlerCSPro-Regular.otf";
        return getTypeface(context, path);
    }

    public static Typeface getDaimlerFontLight(Context context) {
        String path = "fonts/DaimlerCSPro-Light.otf";
        return getTypeface(context, path);
    }

    private static Typeface getDaimlerFontBold(Context context) {
        String path = "fonts/DaimlerCSPro-Bold.otf";
        return getTypeface(context, path);
    }

    /**
     * The context is only used on a cache miss, to reach the assets.
     */
    private static Typeface getTypeface(Context context, String path) {
        Typeface typeface = typefaceCache.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(),
                    path);
            typefaceCache.put(path, typeface);
        }
        return typeface;
    }
}
