/*
 * Loads and creates items through the service with no caching: each method wraps one service call
 * in apiCall and maps the entity answer to core models through toResource.
 */
package com.evrinex.data.torvovia.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.torvovia.entity.CreateFolderEntity
import com.evrinex.data.torvovia.entity.CreateWebdocEntity
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity

class TorvoViaRepositoryImpl(
    private val service: EvrinexService
) : TorvoViaRepository {

    override fun getDLItem(itemId: String): ExecutionResult<TorvoViaItem> =
        apiCall { service.getDLItem(itemId) }.toResource(TorvoViaItemEntity::toModel)

    /**
     * Page and order go to the service unchanged; the items come from the page's hydraCollection.
     */
    override fun getDLItems(parentId: String, page: Int, order: String): ExecutionResult<List<TorvoViaItem>> =
        apiCall { service.getDLItems(parentId, page, order) }
            .toResource { data -> data.hydraCollection.map(TorvoViaItemEntity::toModel) }

    /**
     * A null parentId is passed through in the body.
     */
    override fun createFolder(name: String, parentId: Int?): ExecutionResult<TorvoViaItem> =
        apiCall { service.createDLFolder(CreateFolderEntity(name, parentId)) }.toResource(TorvoViaItemEntity::toModel)

    /**
     * content travels as the description field of CreateWebdocEntity.
     */
    override fun createWebdoc(name: String, content: String, parentId: Int?): ExecutionResult<TorvoViaItem> =
        apiCall { service.createDLWebdoc(CreateWebdocEntity(name, content, parentId)) }.toResource(TorvoViaItemEntity::toModel)
}
