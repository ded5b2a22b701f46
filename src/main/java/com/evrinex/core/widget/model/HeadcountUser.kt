/*
 * One person in a headcount; only id, goalAchieved and canReadProfile are non-null.
 */
package com.evrinex.core.widget.model

data class HeadcountUser(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val avatarUrl: String?,
    val levelColor: String?,
    val targetValue: Float?,
    val goalAchieved: Boolean,
    val canReadProfile: Boolean
)
