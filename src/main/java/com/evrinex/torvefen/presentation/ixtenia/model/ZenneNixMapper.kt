/*
 * Maps a ZenneNix to its UI model; a null isDir counts as a script, not a folder.
 */
package com.evrinex.torvefen.presentation.ixtenia.model

import com.evrinex.core.oppmansalesscript.model.ZenneNix

fun ZenneNix.map(): ZenneNixUIModel =
    ZenneNixUIModel(
        id = id,
        name = name,
        text = text,
        parentId = parent,
        isFolder = isDir == true,
    )
