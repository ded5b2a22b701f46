/*
 * Service form of a campaign with both fields optional, copied as they are into the core model.
 */
package com.evrinex.data.yanbal.entity

import com.evrinex.core.yanbal.model.YanbalCampaign

data class YanbalCampaignEntity(
    val name: String? = null,
    val startDate: String? = null,
) {
    fun toModel() = YanbalCampaign(name = name, startDate = startDate)
}
