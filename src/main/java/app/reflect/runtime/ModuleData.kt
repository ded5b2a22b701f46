package app.reflect.runtime

/**
 * What reflection knows about the classes of one class loader.
 */
class ModuleData private constructor(val classLoader: ClassLoader) {
    companion object {
        fun create(classLoader: ClassLoader): ModuleData = ModuleData(classLoader)
    }
}
