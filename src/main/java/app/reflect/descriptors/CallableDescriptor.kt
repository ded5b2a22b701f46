package app.reflect.descriptors

import app.reflect.names.Name

/**
 * A function, property or constructor: its name and its JVM signature.
 */
interface CallableDescriptor {
    fun getName(): Name

    fun getSignature(): String
}
