/*
 * Sends an EmailBody through the widget repository on the IO dispatcher; only success or failure
 * comes back, as ExecutionResult<Unit>.
 */
package com.evrinex.core.widget.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.widget.repository.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendEmail(private val repository: WidgetRepository) {
    suspend fun execute(emailBody: EmailBody): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            repository.sendEmail(emailBody)
        }
}
