package app.locks

/**
 * A function that computes each key's value once, under the provider's lock, and then returns it
 * from its cache.
 */
interface LockedFunctionCache<K, V> : Function1<K, V>
