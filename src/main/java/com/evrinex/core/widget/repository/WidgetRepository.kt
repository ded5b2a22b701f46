/*
 * Declares the widget operations, each returning an ExecutionResult. All five match EvrinexService
 * calls by name and argument: they fetch widgets, send a contact email and list commission
 * statements.
 */
package com.evrinex.core.widget.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.core.widget.model.Widget

interface WidgetRepository {
    fun getWidgets(location: String): ExecutionResult<List<Widget>>
    fun getUsersBadgeWidget(userId: Int): ExecutionResult<List<Widget>>
    fun getContactUsWidgets(): ExecutionResult<List<Widget>>
    fun sendEmail(emailBody: EmailBody): ExecutionResult<Unit>
    fun getCommissionsStatements(): ExecutionResult<List<CommissionsStatement>>
}
