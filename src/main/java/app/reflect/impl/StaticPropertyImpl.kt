/*
 * Builds a read-only property reference with no receiver parameter from the container's class and
 * the property's name and signature.
 */
package app.reflect.impl

import app.reflect.descriptors.PropertyDescriptor
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference0Impl

/**
 * A val property of [container] with no receiver.
 */
class StaticPropertyImpl(
        container: DeclarationContainer,
        name: String,
        signature: String,
        boundReceiver: Any?
) : PropertyReference0Impl(boundReceiver, container.getJavaClass(), name, signature, 0) {

    /**
     * This form passes NO_RECEIVER, so the reference is not bound to any object.
     */
    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) :
            this(container, descriptor.getName().asString(), descriptor.getSignature(), CallableReference.NO_RECEIVER)
}
