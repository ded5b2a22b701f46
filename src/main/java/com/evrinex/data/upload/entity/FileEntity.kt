/*
 * Server description of a stored file, copied field by field into the core RWFile model.
 */
package com.evrinex.data.upload.entity

import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.data.common.entity.BaseHydraEntityItem

data class FileEntity(
    val id: String?,
    val fileName: String?,
    val fileSize: Long?,
    val url: String?,
    val mimeType: String?
) : BaseHydraEntityItem() {

    /**
     * All five fields pass through unchanged, nulls included.
     */
    fun toModel(): RWFile = RWFile(id = id, fileName = fileName, fileSize = fileSize, url = url, mimeType = mimeType)
}
