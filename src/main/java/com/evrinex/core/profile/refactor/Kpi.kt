package com.evrinex.core.profile.refactor

/**
 * One figure of the profile header, already formatted by the server.
 */
data class Kpi(
    val type: KpiType,
    val value: String?,
    val icon: String?,
)
