/*
 * Declares the blocking digital library calls that the use cases wrap in the IO dispatcher. Items
 * are looked up by string ids, while new items take a nullable Int parent id.
 */
package com.evrinex.core.torvovia.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem

interface TorvoViaRepository {

    fun getDLItem(itemId: String): ExecutionResult<TorvoViaItem>

    fun getDLItems(parentId: String, page: Int, order: String): ExecutionResult<List<TorvoViaItem>>

    fun createFolder(name: String, parentId: Int?): ExecutionResult<TorvoViaItem>

    fun createWebdoc(name: String, content: String, parentId: Int?): ExecutionResult<TorvoViaItem>
}
