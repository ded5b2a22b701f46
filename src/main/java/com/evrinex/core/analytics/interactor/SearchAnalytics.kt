/*
 * Holds the analytics sink but declares no events of its own.
 */
package com.evrinex.core.analytics.interactor

import com.evrinex.core.analytics.repository.EvrinexAnalytics

class SearchAnalytics(private val analytics: EvrinexAnalytics)
