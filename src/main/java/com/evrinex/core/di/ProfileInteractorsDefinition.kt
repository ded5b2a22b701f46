/*
 * Assembles a ProfileInteractors bundle from two repositories. ProfileRepository backs the four
 * profile reads and updates, while UploadRepository backs the avatar and cover updates.
 */
package com.evrinex.core.di

import com.evrinex.core.profile.interactor.GetMyProfile
import com.evrinex.core.profile.interactor.GetMyProfileNoCache
import com.evrinex.core.profile.interactor.GetProfileById
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.profile.interactor.UpdateMyProfile
import com.evrinex.core.profile.repository.ProfileRepository
import com.evrinex.core.upload.refactor.interactor.UpdateAvatar
import com.evrinex.core.upload.refactor.interactor.UpdateCover
import com.evrinex.core.upload.refactor.repository.UploadRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileInteractorsDefinition : (Scope, ParametersHolder) -> ProfileInteractors {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileInteractors {
        // Both repositories must be resolvable from this scope, and if either lookup throws, no
        // bundle is built. Named arguments keep each interactor tied to its field regardless of
        // constructor order, and the parameters go unused.
        return ProfileInteractors(
            getProfileById = GetProfileById(scope.get<ProfileRepository>()),
            getMyProfile = GetMyProfile(scope.get<ProfileRepository>()),
            getMyProfileNoCache = GetMyProfileNoCache(scope.get<ProfileRepository>()),
            updateMyProfile = UpdateMyProfile(scope.get<ProfileRepository>()),
            updateAvatar = UpdateAvatar(scope.get<UploadRepository>()),
            updateCover = UpdateCover(scope.get<UploadRepository>()),
        )
    }
}
