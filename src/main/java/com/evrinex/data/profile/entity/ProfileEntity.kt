/*
 * Maps the profile JSON, mostly snake_case with "@id" read into hydraId, to the core Profile, and
 * supplies defaults where the core model needs non-null values. Levels, KPIs and custom attributes
 * map through their own toModel.
 */
package com.evrinex.data.profile.entity

import com.evrinex.core.profile.refactor.Kpi
import com.evrinex.core.profile.refactor.KpiType
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.profile.refactor.UserLevel
import com.google.gson.annotations.SerializedName

data class ProfileEntity(
    val id: Int,
    @SerializedName("@id")
    val hydraId: String?,
    val first_name: String?,
    val last_name: String?,
    val full_name: String?,
    val email: String?,
    val avatar: String?,
    val cover: String?,
    val lang_code: String?,
    val track_id: String?,
    val greeting_text: String?,
    val use_profile_picture: Boolean?,
    val conversation_url: String?,
    val is_activated: Boolean?,
    val is_rules_agreed: Boolean?,
    val level: LevelEntity?,
    val header_kpi: List<KpiEntity>?,
    val badges: List<String>?,
    val user_data_attributes: List<ProfileAttributeEntity>?,
) {
    /**
     * A null lang_code becomes "" and a null use_profile_picture becomes false, while isActivated
     * and isRulesAgreed stay nullable. A level is kept only when both title and color are present;
     * if either is null the whole level is dropped.
     */
    fun toModel(): Profile = Profile(
        id = id,
        hydraId = hydraId,
        firstName = first_name,
        lastName = last_name,
        fullName = full_name,
        email = email,
        avatar = avatar,
        cover = cover,
        langCode = lang_code.orEmpty(),
        trackId = track_id,
        greetingText = greeting_text,
        useProfilePicture = use_profile_picture == true,
        conversationUrl = conversation_url,
        isActivated = is_activated,
        isRulesAgreed = is_rules_agreed,
        level = level?.takeIf { it.title != null && it.color != null }?.let { UserLevel(it.title!!, it.color!!) },
        headerKpi = header_kpi?.map { it.toModel() },
        badges = badges,
        userDataAttributes = user_data_attributes?.map { it.toModel() },
    )
}

/**
 * Either field may be null here; ProfileEntity.toModel checks both before building a UserLevel.
 */
data class LevelEntity(val title: String?, val color: String?)

data class KpiEntity(val type: String?, val value: String?, val icon: String?) {
    /**
     * The type matches a KpiType constant by name, ignoring case; an unknown or null type gives
     * UNKNOWN.
     */
    fun toModel() = Kpi(
        type = KpiType.values().find { it.name.equals(type, ignoreCase = true) } ?: KpiType.UNKNOWN,
        value = value,
        icon = icon,
    )
}
