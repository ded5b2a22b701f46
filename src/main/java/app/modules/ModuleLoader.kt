/*
 * Wraps one Koin container that callers get through create, fill by passing module lists to load,
 * read through getDefinitions and shut down with clear. load returns the same loader, so calls can
 * be chained.
 */
package app.modules

import org.koin.core.Koin
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.time.measureDuration

class ModuleLoader private constructor() {
    private val registry = Koin()
    private var allowOverride: Boolean = true

    companion object {
        fun create(): ModuleLoader {
            return ModuleLoader()
        }
    }

    private fun applyModules(modules: List<Module>) {
        // allowOverride stays true, so a definition in a later module can replace an earlier one
        // with the same key.
        registry.loadModules(modules, allowOverride)
    }

    fun clear() {
        registry.close()
    }

    fun getDefinitions(): Koin {
        return registry
    }

    fun load(modules: List<Module>): ModuleLoader {
        // Timing and counting the registered instances run only when the logger reports INFO. At
        // other levels the modules are applied without measurement.
        if (registry.logger.isAt(Level.INFO)) {
            val duration = measureDuration { applyModules(modules) }
            val factories = registry.instanceRegistry.instances.size
            registry.logger.info("loaded $factories definitions - $duration ms")
        } else {
            applyModules(modules)
        }
        return this
    }
}
