package com.evrinex.core.profile.refactor

/**
 * What a header KPI counts; the app has a bundled icon for each known type.
 */
enum class KpiType {
    KPI_TYPE_POINTS,
    KPI_TYPE_BADGE,
    KPI_TYPE_COMPLETED_TASKS,
    UNKNOWN,
}
