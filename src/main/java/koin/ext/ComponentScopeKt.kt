/*
 * Resolves the Koin scope for an Android component. It uses the component's own scope if it has
 * one, otherwise its Koin root scope, and otherwise the global root scope.
 */
package koin.ext

import android.content.ComponentCallbacks
import koin.bridge.KoinAware
import koin.bridge.ScopeAware
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

public fun ComponentCallbacks.scopeOf(): Scope = when (val current = this) {
    is AndroidScopeComponent -> current.scope
    is ScopeAware -> current.scope
    is KoinAware -> current.koin.scopeRegistry.rootScope
    else -> GlobalContext.get().scopeRegistry.rootScope
}
