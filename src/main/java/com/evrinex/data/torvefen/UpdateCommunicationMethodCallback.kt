package com.evrinex.data.torvefen

/**
 * Takes the Unit result and returns without acting on it.
 */
internal object UpdateCommunicationMethodCallback : (Unit) -> Unit {
    override fun invoke(result: Unit) {}
}
