/*
 * Logs four item events, view, download, internal share and public share, each under its own fixed
 * event name. Every method passes the caller's bundle to the analytics sink as the event's
 * parameters.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.repository.EvrinexAnalytics

class DLAnalytics(private val analytics: EvrinexAnalytics) {

    fun logDLItemView(bundle: Bundle) {
        analytics.logEvent("dl_item_view", bundle)
    }

    fun logDLItemDownload(bundle: Bundle) {
        analytics.logEvent("dl_item_download", bundle)
    }

    fun logDLItemInternalShare(bundle: Bundle) {
        analytics.logEvent("dl_item_internal_share", bundle)
    }

    fun logDLItemPublicShare(bundle: Bundle) {
        analytics.logEvent("dl_item_public_share", bundle)
    }
}
