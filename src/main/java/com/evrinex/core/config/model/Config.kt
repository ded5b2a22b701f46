package com.evrinex.core.config.model

/**
 * locales are the language codes the app is offered in, one translation catalogue each.
 * navigationVersion changes whenever the server-driven navigation has to be loaded again.
 */
data class Config(
    val parameters: Parameters,
    val assets: Assets? = null,
    val compliance: Compliance? = null,
    val locales: List<String> = emptyList(),
    val navigationVersion: String? = null,
)
