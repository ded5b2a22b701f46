/*
 * Logs a banner click under a fixed event name, with the caller's bundle as parameters.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.repository.EvrinexAnalytics

class BannerAnalytics(private val analytics: EvrinexAnalytics) {

    fun logBannerClick(bundle: Bundle) {
        analytics.logEvent("banner_click", bundle)
    }
}
