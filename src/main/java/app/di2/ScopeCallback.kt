/*
 * Declares a single callback that receives a Koin scope for registration.
 */
package app.di2

import org.koin.core.scope.Scope

interface ScopeCallback {
    fun register(scope: Scope)
}
