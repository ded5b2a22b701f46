package com.evrinex.data.preferences.entity.mapper.entity

import com.evrinex.core.settings.model.Preferences
import com.evrinex.data.preferences.entity.PreferencesEntity
import com.evrinex.data.settings.toModel

/**
 * Maps the server's settings to the core model; null input gives null.
 */
class PreferencesDataMapper {

    fun transform(entity: PreferencesEntity?): Preferences? = entity?.toModel()
}
