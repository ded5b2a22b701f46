package com.evrinex.core.common.executor

import java.util.concurrent.Executor

/**
 * Runs work off the calling thread.
 */
interface ThreadExecutor : Executor
