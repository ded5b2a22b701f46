/*
 * Contract that returns the value for a key, computing it when absent.
 */
package app.locks

interface Cache2<K, V> {
  fun getOrPut(key: K, defaultValue: () -> V): V
}
