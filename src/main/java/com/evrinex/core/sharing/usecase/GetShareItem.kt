/*
 * Turns a share request into a shareable item by running the SharingRepository lookup on
 * Dispatchers.IO; the payload is passed as is, so any field left null reaches the repository as
 * null.
 */
package com.evrinex.core.sharing.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.sharing.model.SharedItem
import com.evrinex.core.sharing.model.SharingPayload
import com.evrinex.core.sharing.repository.SharingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetShareItem(private val repository: SharingRepository) {

    suspend operator fun invoke(payload: SharingPayload): ExecutionResult<SharedItem> = withContext(Dispatchers.IO) {
        repository.getShareItem(payload)
    }
}
