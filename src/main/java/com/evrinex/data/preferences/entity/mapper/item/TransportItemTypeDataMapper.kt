/*
 * Turns a core TransportType into the entity sent to the server, renaming the channel enum to its
 * wire string and keeping the title.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.settings.model.TransportType
import com.evrinex.core.settings.model.Type
import com.evrinex.data.preferences.entity.TransportTypeEntity

class TransportItemTypeDataMapper {

    /**
     * The channel goes back to the server's name: "email", "push" or "ncenter_push".
     */
    fun transform(entity: TransportType?): TransportTypeEntity? =
        entity?.let {
            // This when is an expression with no else branch, so adding a Type constant stops
            // compilation until the constant gets a wire name here.
            val type = when (it.type) {
                Type.TRANSPORT_EMAIL -> "email"
                Type.TRANSPORT_PUSH -> "push"
                Type.TRANSPORT_NCENTER_PUSH -> "ncenter_push"
                null -> null
            }
            TransportTypeEntity(type, it.title)
        }
}
