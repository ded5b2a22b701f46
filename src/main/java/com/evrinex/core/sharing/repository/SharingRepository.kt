/*
 * Resolves a SharingPayload into a SharedItem through one non-suspending call, wrapped in an
 * ExecutionResult.
 */
package com.evrinex.core.sharing.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.sharing.model.SharedItem
import com.evrinex.core.sharing.model.SharingPayload

interface SharingRepository {
    fun getShareItem(payload: SharingPayload): ExecutionResult<SharedItem>
}
