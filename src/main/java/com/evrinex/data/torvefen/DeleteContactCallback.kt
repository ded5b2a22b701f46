/*
 * Ignores the Unit result it receives, so completion has no follow-up.
 */
package com.evrinex.data.torvefen

internal object DeleteContactCallback : (Unit) -> Unit {
    override fun invoke(result: Unit) {}
}
