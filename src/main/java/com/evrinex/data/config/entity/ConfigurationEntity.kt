/*
 * Top-level configuration payload; its single config block is mapped to Configuration.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Configuration

data class ConfigurationEntity(
    val config: ConfigEntity,
) {
    fun toModel(): Configuration = Configuration(
        config = this.config.toModel()
    )
}
