/*
 * Reports the list as never empty without ever calling compute.
 */
package collections.lazy

import app.locks.LockProvider
import model.Entry

class LazyNonEmptyList(
    storageManager: LockProvider,
    compute: () -> List<Entry>
) : LazyList(storageManager, compute) {

    override fun isEmpty(): Boolean = false
}
