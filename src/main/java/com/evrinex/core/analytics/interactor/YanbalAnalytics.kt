/*
 * Logs the chat bot being opened, with a new empty bundle as its parameters.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.repository.EvrinexAnalytics

class YanbalAnalytics(private val analytics: EvrinexAnalytics) {

    fun logChatBotOpen() {
        analytics.logEvent("chat_bot_open", Bundle())
    }
}
