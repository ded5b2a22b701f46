package app.modules

import logging.LogLevel
import module.ModuleDefinition
import org.koin.core.Koin
import time.TimeMeasure

class ModuleLoader private constructor() {
    private val registry = Koin()
    private var allowOverride: Boolean = true

    companion object {
        fun create(): ModuleLoader {
            return ModuleLoader()
        }
    }

    private fun applyModules(modules: List<ModuleDefinition>) {
        registry.loadModules(modules, allowOverride)
    }

    fun clear() {
        registry.close()
    }

    fun getDefinitions(): Koin {
        return registry
    }

    fun load(modules: List<ModuleDefinition>): ModuleLoader {
        // Timing and counting definitions happen only when INFO is enabled; otherwise modules load
        // with no extra work. Overrides are always allowed, since allowOverride is never changed.
        if (registry.logger.isAt(LogLevel.INFO)) {
            val duration = TimeMeasure.measureDuration { applyModules(modules) }
            val factories = registry.instanceRegistry.instances.size
            registry.logger.info("loaded $factories definitions - $duration ms")
        } else {
            applyModules(modules)
        }
        return this
    }
}
