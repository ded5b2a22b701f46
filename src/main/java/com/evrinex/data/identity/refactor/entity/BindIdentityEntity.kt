/*
 * Holds the token, scope and code of a BindIdentity.
 */
package com.evrinex.data.identity.refactor.entity

import com.evrinex.core.identity.refactor.model.BindIdentity

data class BindIdentityEntity(
    val token: String?,
    val scope: String?,
    val code: String?,
) {
    /**
     * Copies each field unchanged; nulls stay null.
     */
    constructor(identity: BindIdentity) : this(identity.token, identity.scope, identity.code)
}
