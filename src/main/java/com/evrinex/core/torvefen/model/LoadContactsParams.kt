/*
 * Contact search input, with an empty query and empty lists by default.
 */
package com.evrinex.core.torvefen.model

data class LoadContactsParams(
    val query: String = "",
    val labels: List<String> = emptyList(),
    val types: List<String> = emptyList(),
)
