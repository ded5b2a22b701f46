package app.reflect.structure

/**
 * The class's loader; the system loader for classes of the bootstrap loader, which have none.
 */
fun safeClassLoader(cls: Class<*>): ClassLoader = cls.classLoader ?: ClassLoader.getSystemClassLoader()
