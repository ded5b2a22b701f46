/*
 * Lock that tries to acquire for 50 ms at a time, running a cancellation check between attempts so
 * a waiting thread can stop.
 */
package app.locks

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableReentrantLock(
  lock: Lock,
  private val checkCancelled: Runnable,
  private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : LockWrapper(lock) {

  constructor(
    checkCancelled: Runnable,
    interruptedExceptionHandler: (InterruptedException) -> Unit
  ) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

  override fun lock() {
    try {
      // The loop ends only on acquiring the lock or on an exception from checkCancelled; an
      // interrupt goes to the handler, and lock() then returns without holding the lock.
      while (!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
        checkCancelled.run()
      }
    } catch (e: InterruptedException) {
      interruptedExceptionHandler.invoke(e)
    }
  }

}
