/*
 * Builds a mutable one-receiver property reference from the container's class and the property's
 * name and signature.
 */
package app.reflect.impl

import app.reflect.descriptors.PropertyDescriptor
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * A var property of [container] with one receiver.
 */
class MutableFieldPropertyImpl(
        container: DeclarationContainer,
        name: String,
        signature: String,
        boundReceiver: Any?
) : MutablePropertyReference1Impl(boundReceiver, container.getJavaClass(), name, signature, 0) {

    /**
     * This form passes NO_RECEIVER, so the reference is unbound and takes its receiver at each
     * call.
     */
    constructor(container: DeclarationContainer, descriptor: PropertyDescriptor) :
            this(container, descriptor.getName().asString(), descriptor.getSignature(), CallableReference.NO_RECEIVER)
}
