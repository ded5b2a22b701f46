package com.evrinex.data.program.manager

import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.cache.DBManager

class TaskProgramManager(
    private val threadExecutor: ThreadExecutor,
    private val dbManager: DBManager
) {

    /**
     * Empties the cached task programs in the background, so the next request reloads them.
     */
    fun clearCache() {
        threadExecutor.execute {
            dbManager.writableDatabase?.delete("task_programs", null, null)
        }
    }
}
