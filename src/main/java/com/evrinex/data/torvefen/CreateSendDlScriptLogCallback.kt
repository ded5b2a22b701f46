/*
 * Receives the entity produced by the operation and ignores it, returning nothing.
 */
package com.evrinex.data.torvefen

import com.evrinex.data.torvefen.entity.ActivityEventEntity

internal object CreateSendDlScriptLogCallback : (ActivityEventEntity) -> Unit {
    override fun invoke(it: ActivityEventEntity) {}
}
