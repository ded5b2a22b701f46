/*
 * Mutable share request: a resource id and type, both null until set.
 */
package com.evrinex.core.sharing.model

class SharingPayload {
    var resourceId: Int? = null
    var type: String? = null
}
