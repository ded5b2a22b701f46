package app.reflect.impl

/**
 * The functions and properties made by [PropertyAccessorFactory] are the library's callables.
 */
typealias PropertyImpl<R> = kotlin.reflect.KCallable<R>
