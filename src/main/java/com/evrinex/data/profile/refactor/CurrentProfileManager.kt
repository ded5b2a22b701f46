package com.evrinex.data.profile.refactor

import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.profile.refactor.UserLevel
import com.evrinex.data.level.refactor.UserLevelEntity

/**
 * Gives the app the signed-in user's profile as last loaded, and keeps it up to date with the
 * badges and levels the user reaches meanwhile.
 */
class CurrentProfileManager(private val profileCache: ProfileCache) {

    /**
     * Null until the profile has been loaded, and after signing out.
     */
    val currentUser: Profile?
        get() = profileCache.get()

    @JvmName("currentUserOrNull")
    fun getCurrentUser(): Profile? = currentUser

    /**
     * Adds a newly unlocked badge, given by its IRI such as "/api/badges/12".
     */
    fun updateCurrentUser(badgeUrl: String) {
        val profile = currentUser ?: return
        val badges = profile.badges.orEmpty()
        if (badgeUrl in badges) return
        profileCache.update(profile.copy(badges = badges + badgeUrl))
    }

    fun updateLevel(level: UserLevelEntity) {
        val profile = currentUser ?: return
        val title = level.title ?: return
        val color = level.color ?: return
        profileCache.update(profile.copy(level = UserLevel(title, color)))
    }
}
