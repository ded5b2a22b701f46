package collections.lazy

import app.locks.LockProvider
import app.locks.getValue
import model.Entry

/**
 * A list whose entries are computed on first use, once, through the storage manager's lock.
 */
open class LazyList(
    storageManager: LockProvider,
    compute: () -> List<Entry>
) : AbstractList<Entry>() {

    private val entries by storageManager.newLazySupplier(compute)

    override val size: Int
        get() = entries.size

    override fun get(index: Int): Entry = entries[index]

    override fun isEmpty(): Boolean = entries.isEmpty()
}
