/*
 * Fetches widget lists and commission statements and sends contact emails through the service.
 * Each call is wrapped in apiCall and turned into an ExecutionResult by toResource, whose lambda
 * maps the response body to core models. The three widget reads share one mapping: every non-null
 * element of hydraCollection becomes a Widget.
 */
package com.evrinex.data.widget.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.repository.WidgetRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

/**
 * Widgets of a type the app does not know are read as null by the widget type adapter and left
 * out of the lists.
 */
class WidgetRepositoryImpl(private val service: EvrinexService) : WidgetRepository {

    /**
     * The location string is passed to the service as it stands and is not checked here.
     */
    override fun getWidgets(location: String): ExecutionResult<List<Widget>> {
        return apiCall { service.getWidgets(location) }
            .toResource { it.hydraCollection.filterNotNull().map { widget -> widget.toModel() } }
    }

    override fun getUsersBadgeWidget(userId: Int): ExecutionResult<List<Widget>> {
        return apiCall { service.getUsersBadgeWidget(userId) }
            .toResource { it.hydraCollection.filterNotNull().map { widget -> widget.toModel() } }
    }

    override fun getContactUsWidgets(): ExecutionResult<List<Widget>> {
        return apiCall { service.getContactUsWidgets() }
            .toResource { it.hydraCollection.filterNotNull().map { widget -> widget.toModel() } }
    }

    /**
     * The response body is dropped, so the result carries only success or failure.
     */
    override fun sendEmail(emailBody: EmailBody): ExecutionResult<Unit> {
        return apiCall { service.sendEmail(emailBody) }.toResource { }
    }

    /**
     * Statements are mapped one for one with no null filtering.
     */
    override fun getCommissionsStatements(): ExecutionResult<List<CommissionsStatement>> {
        return apiCall { service.getCommissionsStatements() }
            .toResource { it.hydraCollection.map { statement -> statement.toModel() } }
    }
}
