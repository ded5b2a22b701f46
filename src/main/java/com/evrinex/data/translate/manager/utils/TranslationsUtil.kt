package com.evrinex.data.translate.manager.utils

import android.text.TextUtils
import android.view.View
import com.evrinex.data.translate.manager.TranslationsManager
import java.util.Locale

object TranslationsUtil {

    /**
     * True when the device language is written right to left.
     */
    @JvmStatic
    fun isSystemRTL(): Boolean = isRtl(Locale.getDefault())

    /**
     * True when the app's current language is written right to left.
     */
    @JvmStatic
    fun isRtl(translationsManager: TranslationsManager): Boolean =
        isRtl(Locale.forLanguageTag(translationsManager.locale.replace('_', '-')))

    private fun isRtl(locale: Locale): Boolean =
        TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
}
