/*
 * Wraps the nullable flag that the requires-reset call returns.
 */
package com.evrinex.data.tscentral

data class RequiresResetEntity(val requiresReset: Boolean?)
