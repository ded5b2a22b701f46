package app.locks

/**
 * A supplier whose value is computed once, on the first call, under the provider's lock.
 */
interface LazySupplier<out T> : () -> T
