package com.evrinex.core.common.exception.unauthorized

/**
 * Told when the session cannot be renewed, so the user has to sign in again.
 */
interface UnauthorizedExceptionListener {
    fun onUnauthorizedException()
}
