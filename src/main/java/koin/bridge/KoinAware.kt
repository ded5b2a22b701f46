package koin.bridge

import app.modules.KoinInstance
import platform.KoinPlatform

interface KoinAware {
    /**
     * Looked up from the default context on every read, never cached.
     */
    val koin: KoinInstance
        get() = KoinPlatform.defaultContext().get()
}
