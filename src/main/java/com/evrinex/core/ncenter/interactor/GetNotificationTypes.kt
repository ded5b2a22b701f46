/*
 * Fetches the notification types for the filter sheet by running the repository call on the IO
 * dispatcher and returning its result unchanged.
 */
package com.evrinex.core.ncenter.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.ncenter.model.NCenterTypes
import com.evrinex.core.ncenter.repository.NCenterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNotificationTypes(private val repository: NCenterRepository) {

    suspend operator fun invoke(): ExecutionResult<NCenterTypes> =
        withContext(Dispatchers.IO) { repository.getNCenterItemTypes() }
}
