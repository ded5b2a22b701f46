/*
 * Maps each class loader to a weakly held ModuleData and is shared across threads. A live cached
 * entry is returned as is, and a cleared one is removed. Otherwise a new one is created and
 * published with putIfAbsent.
 */
package app.reflect.impl

import app.reflect.runtime.ModuleData
import app.reflect.structure.safeClassLoader
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

internal object KClassCache {
    private val cache: ConcurrentMap<ClassLoaderKey, WeakReference<ModuleData>> = ConcurrentHashMap()

    fun getKClass(cls: Class<*>): ModuleData {
        val loader = safeClassLoader(cls)
        val safeKey = ClassLoaderKey(loader)
        // remove(key, value) drops the entry only if it still holds this same cleared reference,
        // so a fresh entry stored meanwhile by another thread survives.
        cache[safeKey]?.let { cached ->
            cached.get()?.let { cachedRef ->
                return cachedRef
            } ?: cache.remove(safeKey, cached)
        }

        val kClass = ModuleData.create(loader)
        try {
            // Retry until a live value is either stored or found
            while (true) {
                val oldRef = cache.putIfAbsent(safeKey, WeakReference(kClass)) ?: return kClass
                oldRef.get()?.let { oldValue ->
                    return oldValue
                } ?: cache.remove(safeKey, oldRef)
            }
        } finally {
            safeKey.unbind(null)
        }
    }
}
