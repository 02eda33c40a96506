package com.ixtatia.d4u.android.ui.imprint;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.R;

/**
 * Each constant maps to a localized asset filename, which is also used to recognise links between
 * pages.
 */
public enum ImprintPage {

    MAIN,
    APP_DESCRIPTION,
    APP_SUPPORT,
    DATA_PRIVACY,
    END_USER_LICENCE_AGREEMENT,
    EXTERNAL_CONTENT,
    LEGAL_NOTICE,
    OPEN_SOURCE;

    /**
     * Get the appropriate enum value for a specific url
     *
     * @param context
     * @param url target url
     * @return ImprintPage if found, null otherwise
     */
    @Nullable
    public static ImprintPage getPageForUrl(Context context, String url) {
        for (ImprintPage imprintPage : ImprintPage.values()) {
            // Substring match in declaration order; the first page whose filename appears anywhere
            // in the URL wins. This means a name contained in another, or present in an external
            // URL, can match the wrong page.
            if (url.contains(context.getString(imprintPage.getHtmlFileResourceLocalized()))) {
                return imprintPage;

            }
        }

        // No match, so the caller treats the URL as external.
        return null;
    }

    /**
     * Get the resource value which stores the local filename
     * @return resource id for language specific filename
     */
    public int getHtmlFileResourceLocalized() {
        switch (this) {
            case MAIN:
                return R.string.ImprintMain;
            case APP_DESCRIPTION:
                return R.string.ImprintAppDescription;
            case APP_SUPPORT:
                return R.string.ImprintAppSupport;
            case DATA_PRIVACY:
                return R.string.ImprintDataPrivacy;
            case END_USER_LICENCE_AGREEMENT:
                return R.string.ImprintEndUserLicenceAgreement;
            case EXTERNAL_CONTENT:
                return R.string.ImprintExternalContent;
            case LEGAL_NOTICE:
                return R.string.ImprintLegalNotice;
            case OPEN_SOURCE:
                return R.string.ImprintOpenSource;
            default:
                // Only reached if a new constant is added without a case here.
                throw new IllegalArgumentException("Imprint Page not defined.");
        }
    }
}
