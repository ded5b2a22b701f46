package app.reflect.impl

import app.reflect.descriptors.PropertyDescriptor
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * A var property of [container] with no receiver.
 */
class ImmutableFieldPropertyImpl(container: DeclarationContainer, descriptor: PropertyDescriptor) :
        MutablePropertyReference0Impl(container.getJavaClass(), descriptor.getName().asString(), descriptor.getSignature(), 0)
