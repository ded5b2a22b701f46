/*
 * Minimal lock and unlock contract; create returns a cancellable lock only when both check and
 * handler are given, otherwise a plain wrapper.
 */
package app.locks

interface LockFactory {

  fun lock()
  fun unlock()

  companion object {
    fun create(runnable: Runnable?, handler: ((InterruptedException) -> Unit)?): LockWrapper {

      return if (runnable != null && handler != null) CancellableReentrantLock(
        checkCancelled = runnable,
        interruptedExceptionHandler = handler
      )
      else
        LockWrapper()
    }

  }

}
