/*
 * Holds the ids passed to the delete and mark-as-read use cases.
 */
package com.evrinex.core.ncenter.model

data class NotificationIds(val ids: List<Int>?)
