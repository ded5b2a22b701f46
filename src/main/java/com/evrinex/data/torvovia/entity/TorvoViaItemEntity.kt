/*
 * Converts a folder, file or webdoc item into the core TorvoViaItem.
 */
package com.evrinex.data.torvovia.entity

import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.common.entity.BaseHydraEntityItem
import com.evrinex.data.upload.entity.FileEntity

/**
 * type is "folder", "file" or "webdoc".
 */
data class TorvoViaItemEntity(
    val id: Int?,
    val name: String?,
    val description: String?,
    val type: String?,
    val parentId: Int?,
    val coverImage: String?,
    val childrenCount: Int?,
    val tags: List<String>?,
    val file: FileEntity?,
    val zenneNix: String?,
    val isShareable: Boolean?
) : BaseHydraEntityItem() {

    /**
     * The type string sets at most one of isFolder, isFile and isRallydoc, the last for "webdoc";
     * a null or other type leaves all three false. A null isShareable becomes false, and the file
     * model gets this item's id as dlItemId, 0 when the id is null.
     */
    fun toModel(): TorvoViaItem = TorvoViaItem(
        id = id,
        hydraId = hydraId,
        name = name,
        description = description,
        parentId = parentId,
        coverImage = coverImage,
        childrenCount = childrenCount,
        tags = tags,
        file = file?.toModel()?.copy(dlItemId = id ?: 0),
        zenneNix = zenneNix,
        isShareable = isShareable == true,
        isFolder = type == "folder",
        isFile = type == "file",
        isRallydoc = type == "webdoc"
    )
}
