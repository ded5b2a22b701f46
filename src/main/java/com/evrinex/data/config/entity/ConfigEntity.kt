package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Config

/**
 * A payload without parameters maps to an empty Parameters, where every entry is null.
 */
data class ConfigEntity(
    val parameters: ParametersEntity? = null,
    val assets: AssetsEntity? = null,
    val compliance: ComplianceEntity? = null,
    val locales: List<String>? = null,
    val navigationVersion: String? = null,
) {
    fun toModel(): Config = Config(
        parameters = this.parameters?.toModel() ?: ParametersEntity().toModel(),
        assets = this.assets?.toModel(),
        compliance = this.compliance?.toModel(),
        locales = this.locales.orEmpty(),
        navigationVersion = this.navigationVersion,
    )
}
