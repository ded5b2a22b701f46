package com.evrinex.core.profile.interactor

import com.evrinex.core.upload.refactor.interactor.UpdateAvatar
import com.evrinex.core.upload.refactor.interactor.UpdateCover

/**
 * The profile use cases the profile and settings screens share, injected as one dependency.
 */
class ProfileInteractors(
    val getProfileById: GetProfileById,
    val getMyProfile: GetMyProfile,
    val getMyProfileNoCache: GetMyProfileNoCache,
    val updateMyProfile: UpdateMyProfile,
    val updateAvatar: UpdateAvatar,
    val updateCover: UpdateCover,
)
