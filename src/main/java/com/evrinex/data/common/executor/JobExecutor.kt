/*
 * Runs submitted work on a pool of three threads; further tasks wait in the pool's queue until a
 * thread is free.
 */
package com.evrinex.data.common.executor

import com.evrinex.core.common.executor.ThreadExecutor
import java.util.concurrent.Executors

class JobExecutor : ThreadExecutor {

    private val executor = Executors.newFixedThreadPool(3)

    override fun execute(command: Runnable) {
        executor.execute(command)
    }
}
