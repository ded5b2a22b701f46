/*
 * Loads the signed-in user's profile in the given locale through the repository's getMyProfile,
 * running that synchronous call on the IO dispatcher.
 */
package com.evrinex.core.profile.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.profile.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMyProfile(private val repository: ProfileRepository) {
    suspend operator fun invoke(locale: String): ExecutionResult<Profile> =
        withContext(Dispatchers.IO) {
            repository.getMyProfile(locale)
        }
}
