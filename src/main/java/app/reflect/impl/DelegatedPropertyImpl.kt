package app.reflect.impl

import app.reflect.descriptors.PropertyDescriptor
import kotlin.jvm.internal.MutablePropertyReference2Impl

/**
 * A var property of [container] with two receivers (dispatch and extension).
 */
class DelegatedPropertyImpl(container: DeclarationContainer, descriptor: PropertyDescriptor) :
        MutablePropertyReference2Impl(container.getJavaClass(), descriptor.getName().asString(), descriptor.getSignature(), 0)
