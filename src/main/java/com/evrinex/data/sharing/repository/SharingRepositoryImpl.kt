/*
 * Asks EvrinexService for a share link. The core SharingPayload is copied field by field into
 * SharingPayloadEntity for the request, and the answer becomes a SharedItem through
 * SharedItemEntity.toModel.
 */
package com.evrinex.data.sharing.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.sharing.model.SharedItem
import com.evrinex.core.sharing.model.SharingPayload
import com.evrinex.core.sharing.repository.SharingRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.sharing.entity.SharedItemEntity
import com.evrinex.data.sharing.entity.SharingPayloadEntity

class SharingRepositoryImpl(
    private val service: EvrinexService
) : SharingRepository {

    override fun getShareItem(payload: SharingPayload): ExecutionResult<SharedItem> =
        apiCall { service.shareItem(SharingPayloadEntity(payload.resourceId, payload.type)) }
            .toResource(SharedItemEntity::toModel)
}
