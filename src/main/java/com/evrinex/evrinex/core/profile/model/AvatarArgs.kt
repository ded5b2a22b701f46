package com.evrinex.evrinex.core.profile.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Kept from shrinking because it is passed as a parcelable extra.
 */
@Keep
@Parcelize
data class AvatarArgs(
    val avatarUrl: String?,
    val fullName: String?,
    val isMyProfile: Boolean
) : Parcelable
