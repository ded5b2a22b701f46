/*
 * Factory contract for lock-guarded caches, maps, suppliers and functions, plus runLocked, which
 * runs a block and returns its result; the implementation chooses how each one locks.
 */
package app.locks

interface LockProvider {

  fun <K, V> newCache():LockedCache<K, V>
  fun <T> runLocked(block: () -> T): T
  fun <K, V> newMap(): Cache2<K, V>
  fun <T> newCancellableSupplier(block: () -> T, isReady: (Boolean) -> T, onReady: (T) -> Unit): CancellableSupplier<T>
  fun <T> newLazySupplier(block: () -> T): LazySupplier<T>
  fun <T : Any> newDefaultSupplier(block: () -> T, defaultValue: T): CancellableSupplier<T>
  fun <K, V> newCancellableFunction(fn: Function1<K, V>): CancellableFunction<K, V>
  fun <T> newSupplier(block: () -> T): CancellableSupplier<T>
  fun <K, V> newFunctionCache(fn: Function1<K, V>): LockedFunctionCache<K, V>
}
