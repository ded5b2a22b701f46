package campaign

import com.evrinex.core.yanbal.model.YanbalCampaign

/**
 * State of the campaign calendar on the home header.
 */
sealed class CampaignState {
    object Loading : CampaignState()
    data class Loaded(val campaign: YanbalCampaign) : CampaignState()
    data class Error(val message: String?) : CampaignState()
}
