/*
 * Marks a KoinAware component that supplies its own Koin scope.
 */
package koin.bridge

import org.koin.core.scope.Scope

interface ScopeAware : KoinAware {
    val scope: Scope
}
