/*
 * Answers permission checks by testing whether the current user's permission strings contain a
 * fixed name. Every check reads userManager.currentUser again, so a change to the stored user
 * shows on the next check without any refresh here. canUseTorveFen also needs a configuration flag
 * to be true. isCommentsEnabled is the one check where the caller chooses the answer for the case
 * with nobody signed in.
 */
package com.evrinex.data.user.manager

import com.evrinex.data.config.manager.ConfigurationsManager

/**
 * What the signed-in user may do, read from the permissions of the stored user. Without a signed-in
 * user every check is false.
 */
class PermissionsManager(
    private val userManager: UserDataManager,
    private val configManager: ConfigurationsManager,
) {

    /**
     * These properties and the can methods below all go through has, so they share its rules for
     * null users and exact matching.
     */
    val isFlagEnable: Boolean
        get() = has(FLAG_CONTENT)

    val isCanReadPostRate: Boolean
        get() = has(READ_POST_RATE)

    val isOwnFeedEnabled: Boolean
        get() = has(READ_OWN_FEED)

    val isGeneralFeedEnabled: Boolean
        get() = has(READ_GENERAL_FEED)

    /**
     * Needs the opportunity manager feature to be switched on in the configuration as well.
     */
    val canUseTorveFen: Boolean
        get() = has(USE_OPPORTUNITY_MANAGER) &&
            configManager.configuration?.config?.parameters?.featureTorveFen?.value == true

    /**
     * [default] answers when no user is signed in.
     */
    fun isCommentsEnabled(default: Boolean): Boolean =
        userManager.currentUser?.let { COMMENT in it.permissions } ?: default

    /**
     * Like the other can methods, it returns false when nobody is signed in or the user has no
     * permissions list.
     */
    fun canManageProfile(): Boolean = has(MANAGE_PROFILE)

    fun canReadOtherProfile(): Boolean = has(READ_OTHER_PROFILE)

    fun canUpdateAvatar(): Boolean = has(UPDATE_AVATAR)

    fun canUpdateCover(): Boolean = has(UPDATE_COVER)

    fun canUpdatePassword(): Boolean = has(UPDATE_PASSWORD)

    fun canManageOwnCommunityMembership(): Boolean = has(MANAGE_OWN_COMMUNITY_MEMBERSHIP)

    fun canCopyInternalLinkDLItem(): Boolean = has(COPY_INTERNAL_LINK_DL_ITEM)

    fun canUseChat(): Boolean = has(USE_CHAT)

    fun canReadAnotherUserWidget(): Boolean = has(READ_ANOTHER_USER_WIDGET)

    fun canManageNotificationSettings(): Boolean = has(MANAGE_NOTIFICATION_SETTINGS)

    /**
     * A null user or null permissions list gives false through the comparison with true. Matching
     * is exact and case-sensitive, so a name that differs only in case does not count.
     */
    private fun has(permission: String): Boolean =
        userManager.currentUser?.permissions?.contains(permission) == true

    /**
     * These strings must equal the entries in the stored user's permissions exactly. Changing one
     * turns its check false for every user without any error.
     */
    private companion object {
        const val FLAG_CONTENT = "flag_content"
        const val READ_POST_RATE = "read_post_rate"
        const val READ_OWN_FEED = "read_own_feed"
        const val READ_GENERAL_FEED = "read_general_feed"
        const val USE_OPPORTUNITY_MANAGER = "use_opportunity_manager"
        const val COMMENT = "comment"
        const val MANAGE_PROFILE = "manage_profile"
        const val READ_OTHER_PROFILE = "read_other_profile"
        const val UPDATE_AVATAR = "update_avatar"
        const val UPDATE_COVER = "update_cover"
        const val UPDATE_PASSWORD = "update_password"
        const val MANAGE_OWN_COMMUNITY_MEMBERSHIP = "manage_own_community_membership"
        const val COPY_INTERNAL_LINK_DL_ITEM = "copy_internal_link_dl_item"
        const val USE_CHAT = "use_chat"
        const val READ_ANOTHER_USER_WIDGET = "read_another_user_widget"
        const val MANAGE_NOTIFICATION_SETTINGS = "manage_notification_settings"
    }
}
