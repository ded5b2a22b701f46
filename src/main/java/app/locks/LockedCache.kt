package app.locks

/**
 * A [Cache2] whose lookups run under the provider's lock.
 */
interface LockedCache<K, V> : Cache2<K, V>
