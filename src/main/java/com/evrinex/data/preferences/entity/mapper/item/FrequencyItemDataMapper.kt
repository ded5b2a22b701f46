package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.settings.model.FrequencyOption
import com.evrinex.data.preferences.entity.FrequencyOptionEntity

class FrequencyItemDataMapper {

    fun transform(entity: FrequencyOption?): FrequencyOptionEntity? =
        entity?.let { FrequencyOptionEntity(it.value, it.title) }

    /**
     * A null collection gives an empty list; input order is kept.
     */
    fun transform(entityCollection: Collection<FrequencyOption>?): List<FrequencyOptionEntity> =
        entityCollection?.mapNotNull { transform(it) } ?: emptyList()
}
