/*
 * Gives app.adapter.TagAdapter a name in this package for its callers.
 */
package com.evrinex.evrinex.core.task.view.adapter

typealias TagAdapter = app.adapter.TagAdapter
