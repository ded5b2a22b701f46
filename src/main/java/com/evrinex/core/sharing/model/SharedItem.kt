/*
 * Result of a share request: the address to share, which may be null.
 */
package com.evrinex.core.sharing.model

data class SharedItem(val url: String?)
