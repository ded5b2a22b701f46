/*
 * Sink that takes an event name and its parameters as a Bundle.
 */
package com.evrinex.core.analytics.repository

import android.os.Bundle

interface EvrinexAnalytics {
    fun logEvent(name: String, params: Bundle)
}
