/*
 * Handler for the Unit result of this call that does nothing.
 */
package com.evrinex.data.torvefen

internal object ImportContactsRemoteCallback : (Unit) -> Unit {
    override fun invoke(result: Unit) {}
}
