/*
 * Compliance links; privacyPolicyPage defaults to null when it is absent.
 */
package com.evrinex.core.config.model

data class Compliance(
    val privacyPolicyPage: String? = null,
)
