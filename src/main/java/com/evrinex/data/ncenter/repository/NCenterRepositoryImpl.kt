/*
 * Backs the notification center with service calls. Each method wraps one request in apiCall and
 * maps the response to core models through toResource and the NCenterItemMapper extensions.
 */
package com.evrinex.data.ncenter.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterTypes
import com.evrinex.core.ncenter.model.NotificationIds
import com.evrinex.core.ncenter.repository.NCenterRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.ncenter.entity.NotificationIdsEntity
import com.evrinex.data.ncenter.toModel

class NCenterRepositoryImpl(private val service: EvrinexService) : NCenterRepository {

    /**
     * typesList goes to the service unchanged as the filter, and each item picks its row kind in
     * toModel.
     */
    override fun getNCenterItems(page: Int, typesList: List<String>): ExecutionResult<List<NCenterItem>> =
        apiCall { service.getNotifications(page, typesList) }
            .toResource { it.hydraCollection.map { entity -> entity.toModel() } }

    /**
     * Each type's position in the list becomes its index, so the first type from the server gets
     * 0.
     */
    override fun getNCenterItemTypes(): ExecutionResult<NCenterTypes> =
        apiCall { service.getNotificationTypes() }
            .toResource { response -> NCenterTypes(response.hydraCollection.mapIndexed { index, type -> type.toModel(index) }) }

    /**
     * The ids are wrapped in the request body, and the response content is dropped by mapping it
     * to Unit.
     */
    override fun markAsRead(ids: NotificationIds): ExecutionResult<Unit> =
        apiCall { service.markNotificationsAsRead(NotificationIdsEntity(ids.ids)) }
            .toResource {}

    override fun deleteNotifications(ids: NotificationIds): ExecutionResult<Unit> =
        apiCall { service.deleteNotifications(NotificationIdsEntity(ids.ids)) }
            .toResource {}
}
