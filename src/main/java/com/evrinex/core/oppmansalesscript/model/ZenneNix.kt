package com.evrinex.core.oppmansalesscript.model

/**
 * A sales script, or a folder of scripts when isDir is true.
 */
data class ZenneNix(
    val id: String?,
    val name: String?,
    val text: String?,
    val parent: String?,
    val isDir: Boolean?,
)
