package koin.ext

import android.content.ComponentCallbacks
import koin.bridge.KoinAware
import koin.bridge.ScopeAware
import koin.component.ScopeOwner
import koin.context.GlobalKoin
import org.koin.core.scope.Scope

/**
 * Checked in order, so an object's own scope wins over any root scope.
 */
public fun ComponentCallbacks.scopeOf(): Scope = when (val current = this) {
    is ScopeOwner -> current.scope
    is ScopeAware -> current.scope
    is KoinAware -> current.koin.scopeRegistry.rootScope
    else -> GlobalKoin.get().scopeRegistry.rootScope
}
