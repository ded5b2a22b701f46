/*
 * Holds one sales-script entry as the server sends it and converts it into the core ZenneNix
 * model. Every field is nullable and defaults to null, so keys missing from the JSON stay null.
 */
package com.evrinex.data.oppmansalesscript.entity

import com.evrinex.core.oppmansalesscript.model.ZenneNix

data class ZenneNixEntity(

    val id: String? = null,
    val name: String? = null,
    val text: String? = null,
    val parent: String? = null,
    val children_count: Int? = null,
    val is_dir: Boolean? = null
) {

    /**
     * children_count is not passed on, so the model never gets it; is_dir becomes isDir unchanged,
     * null included.
     */
    fun toScriptModel(): ZenneNix {
        return ZenneNix(
            id = id,
            name = name,
            text = text,
            parent = parent,
            isDir = is_dir,
        )
    }
}
