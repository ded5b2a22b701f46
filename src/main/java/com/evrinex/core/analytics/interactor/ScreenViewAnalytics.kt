/*
 * Logs a screen view under a fixed event name, with the caller's bundle as parameters.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.repository.EvrinexAnalytics

class ScreenViewAnalytics(private val analytics: EvrinexAnalytics) {

    fun logScreenView(bundle: Bundle) {
        analytics.logEvent("screen_view", bundle)
    }
}
