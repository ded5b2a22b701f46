package com.evrinex.core.common.executor

/**
 * The thread a use case hands its result back on.
 */
interface PostExecutionThread
