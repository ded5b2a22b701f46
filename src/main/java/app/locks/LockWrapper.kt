/*
 * Passes lock and unlock straight to a Lock, by default a new ReentrantLock; subclasses reach it
 * through the protected field.
 */
package app.locks

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(
  protected val lock: Lock = ReentrantLock()
) : LockFactory {

  override fun lock() {
    lock.lock()
  }

  override fun unlock() {
    lock.unlock()
  }

}
