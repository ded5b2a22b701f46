package com.evrinex.core.yanbal.model

/**
 * The current sales campaign: its name and the day it started ("yyyy-MM-dd").
 */
data class YanbalCampaign(
    val name: String?,
    val startDate: String?,
)
