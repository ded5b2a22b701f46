/*
 * Accepts the operation's Unit result and leaves it unused, doing nothing.
 */
package com.evrinex.data.torvefen

internal object DeleteCommunicationMethodCallback : (Unit) -> Unit {
    override fun invoke(result: Unit) {}
}
