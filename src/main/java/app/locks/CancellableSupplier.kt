/*
 * Zero-argument supplier that can also report whether its value is ready.
 */
package app.locks

interface CancellableSupplier<out T>: () -> T {
  fun isReady(): Boolean
}
