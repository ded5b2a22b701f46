/*
 * Declares the notification-center data operations: fetching a page of items filtered by a list of
 * type names, listing the available types, and marking or deleting items by id.
 */
package com.evrinex.core.ncenter.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterTypes
import com.evrinex.core.ncenter.model.NotificationIds

interface NCenterRepository {
    fun getNCenterItems(page: Int, typesList: List<String>): ExecutionResult<List<NCenterItem>>

    fun getNCenterItemTypes(): ExecutionResult<NCenterTypes>

    fun markAsRead(ids: NotificationIds): ExecutionResult<Unit>

    fun deleteNotifications(ids: NotificationIds): ExecutionResult<Unit>
}
