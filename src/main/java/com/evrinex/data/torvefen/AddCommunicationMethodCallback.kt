/*
 * Completion handler for a Unit result that does nothing with it.
 */
package com.evrinex.data.torvefen

internal object AddCommunicationMethodCallback : (Unit) -> Unit {
    override fun invoke(result: Unit) {}
}
