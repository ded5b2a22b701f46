package com.evrinex.data.profile.entity

import com.evrinex.core.profile.refactor.Profile

/**
 * The body of a profile update: the editable fields, and the custom attributes by name.
 */
data class UpdateProfileEntity(
    val first_name: String?,
    val last_name: String?,
    val lang_code: String,
    val custom_attributes: Map<String, Any?>?,
) {
    constructor(profile: Profile) : this(
        first_name = profile.firstName,
        last_name = profile.lastName,
        lang_code = profile.langCode,
        custom_attributes = profile.userDataAttributes?.associate { it.name to it.value },
    )
}
