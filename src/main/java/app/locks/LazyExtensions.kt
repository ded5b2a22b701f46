/*
 * Lets both supplier kinds back a delegated property, with each read invoking the supplier.
 */
package app.locks

import kotlin.reflect.KProperty

operator fun <T> CancellableSupplier<T>.getValue(thisRef: Any?, p: KProperty<*>): T =
  this()

operator fun <T> LazySupplier<T>.getValue(thisRef: Any?, p: KProperty<*>): T = this()
