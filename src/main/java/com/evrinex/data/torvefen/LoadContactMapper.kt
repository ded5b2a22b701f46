/*
 * Produces a Contact model from a single ContactEntity by delegating to toContactModel.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.Contact
import com.evrinex.data.torvefen.entity.ContactEntity

internal object LoadContactMapper : (ContactEntity) -> Contact {
    override fun invoke(it: ContactEntity): Contact = it.toContactModel()
}
