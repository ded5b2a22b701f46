package app.reflect.impl

import java.lang.ref.WeakReference

/**
 * Cache key for a class loader: holds it weakly and compares by identity. Until [unbind] is called
 * it also holds the loader strongly, so the loader can't be collected while its entry is stored.
 */
internal class ClassLoaderKey(classLoader: ClassLoader) {
    private val ref = WeakReference(classLoader)
    private val identityHashCode = System.identityHashCode(classLoader)
    private var strongRef: ClassLoader? = classLoader

    fun unbind(value: ClassLoader?) {
        strongRef = value
    }

    override fun equals(other: Any?): Boolean = other is ClassLoaderKey && ref.get() === other.ref.get()

    override fun hashCode(): Int = identityHashCode

    override fun toString(): String = ref.get()?.toString() ?: "<null>"
}
