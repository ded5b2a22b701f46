package com.evrinex.core.auth.youngliving

/**
 * The [YoungLivingCode] Data for code.
 *
 * @property code for young living auth
 */
data class YoungLivingCode(val code: String?)
