/*
 * Logs the badge download button click under a fixed event name, passing the caller's bundle as
 * parameters.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.repository.EvrinexAnalytics

class BadgeAnalytics(private val analytics: EvrinexAnalytics) {

    fun logBadgeDownloadButtonClick(bundle: Bundle) {
        analytics.logEvent("badge_download_button_click", bundle)
    }
}
