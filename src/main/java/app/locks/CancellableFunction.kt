/*
 * One-argument function that can also report whether it accepts an input.
 */
package app.locks

interface CancellableFunction<P, R> : Function1<P, R> {
  fun accepts(p: P): Boolean
}
