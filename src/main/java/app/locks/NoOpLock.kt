package app.locks

// Lock that does nothing.
object NoOpLock : LockFactory {
  /**
   * Both calls are empty, so anything guarded by this lock runs unsynchronized.
   */
  override fun lock() {
  }

  override fun unlock() {
  }
}
