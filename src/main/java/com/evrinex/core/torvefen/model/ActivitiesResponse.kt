/*
 * One page of activity events, with the URL for loading the next one.
 */
package com.evrinex.core.torvefen.model

data class ActivitiesResponse(
    val activities: List<ActivityEvent>,
    val nextUrl: String?,
)
