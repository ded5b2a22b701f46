/*
 * Maps a ContactEntity to a core Contact via the entity's toContactModel extension.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.Contact
import com.evrinex.data.torvefen.entity.ContactEntity

internal object EditContactMapper : (ContactEntity) -> Contact {
    override fun invoke(it: ContactEntity): Contact = it.toContactModel()
}
