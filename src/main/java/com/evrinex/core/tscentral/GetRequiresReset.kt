/*
 * Asks TSRepository, on the IO dispatcher, whether a reset is required and returns that result.
 */
package com.evrinex.core.tscentral

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRequiresReset(private val tsRepository: TSRepository) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        tsRepository.requiresReset()
    }
}
