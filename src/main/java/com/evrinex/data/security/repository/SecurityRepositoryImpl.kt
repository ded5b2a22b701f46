/*
 * Sends password changes and recovery requests to EvrinexService. changePassword drops the content
 * of the answer and returns Unit. recoverPassword builds its answer from the request body and
 * takes only the message from the server.
 */
package com.evrinex.data.security.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.model.ChangePasswordBody
import com.evrinex.core.security.model.RecoverPasswordBody
import com.evrinex.core.security.repository.SecurityRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class SecurityRepositoryImpl(private val service: EvrinexService) : SecurityRepository {

    override fun changePassword(body: ChangePasswordBody): ExecutionResult<Unit> =
        apiCall { service.changePassword(body) }.toResource { }

    /**
     * The answer keeps the e-mail asked for, with the server's message.
     */
    override fun recoverPassword(locale: String, body: RecoverPasswordBody): ExecutionResult<RecoverPasswordBody> =
        apiCall { service.recoverPassword(locale, body) }.toResource { body.copy(message = it.message) }
}
