/*
 * Implements the Firebase repository by converting each core request model to its entity and
 * sending it through the service inside apiCall. The result then goes through toResource into an
 * ExecutionResult whose success value is Unit.
 */
package com.evrinex.data.firebase.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.firebase.model.FirebaseTokenBody
import com.evrinex.core.firebase.model.StatUUID
import com.evrinex.core.firebase.repository.FirebaseRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.firebase.entity.toEntity

class FirebaseRepositoryImpl(private val service: EvrinexService) : FirebaseRepository {

    /**
     * The empty toResource lambda ignores any response data, so callers learn only whether the
     * call succeeded.
     */
    override fun markPushAsRead(statIdBody: StatUUID): ExecutionResult<Unit> =
        apiCall { service.markPushAsRead(statIdBody.toEntity()) }
            .toResource {}

    override fun deleteToken(requestBody: FirebaseTokenBody): ExecutionResult<Unit> =
        apiCall { service.removeFirebaseToken(requestBody.toEntity()) }
            .toResource {}
}
