/*
 * Implements EvrinexAnalytics by passing each event name and parameter Bundle unchanged to the
 * injected FirebaseAnalytics.
 */
package com.evrinex.data.analytics

import android.os.Bundle
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import com.google.firebase.analytics.FirebaseAnalytics

class EvrinexAnalyticsImpl(private val firebaseAnalytics: FirebaseAnalytics) : EvrinexAnalytics {

    override fun logEvent(name: String, params: Bundle) {
        firebaseAnalytics.logEvent(name, params)
    }
}
