/*
 * Declares one blocking query that reports, through ExecutionResult, whether a reset is required.
 */
package com.evrinex.core.tscentral

import com.evrinex.core.common.usecase.ExecutionResult

interface TSRepository {
    fun requiresReset(): ExecutionResult<Boolean>
}
