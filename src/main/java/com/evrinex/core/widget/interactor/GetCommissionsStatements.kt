/*
 * Loads the commissions statements on the IO dispatcher. Because it is an operator invoke, callers
 * call the instance like a function and get the repository's result unchanged.
 */
package com.evrinex.core.widget.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.core.widget.repository.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCommissionsStatements(private val repository: WidgetRepository) {
    suspend operator fun invoke(): ExecutionResult<List<CommissionsStatement>> =
        withContext(Dispatchers.IO) {
            repository.getCommissionsStatements()
        }
}
