/*
 * Use case that creates a contact label from a plain string.
 */
package com.evrinex.core.torvefen.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.CreateLabelBody
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddLabel(private val torveFenRepo: OpportunityManagerRepository) {
    /**
     * Wraps the text in CreateLabelBody so callers need not build the request; the repository call
     * runs on the IO dispatcher and its result is returned as is.
     */
    suspend operator fun invoke(label: String): ExecutionResult<ContactLabel> = withContext(Dispatchers.IO) {
        torveFenRepo.addLabel(
            CreateLabelBody(
                label = label
            )
        )
    }
}
