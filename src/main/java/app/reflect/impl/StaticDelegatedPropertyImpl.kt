package app.reflect.impl

import app.reflect.descriptors.PropertyDescriptor
import kotlin.jvm.internal.PropertyReference2Impl

/**
 * A val property of [container] with two receivers (dispatch and extension).
 */
class StaticDelegatedPropertyImpl(container: DeclarationContainer, descriptor: PropertyDescriptor) :
        PropertyReference2Impl(container.getJavaClass(), descriptor.getName().asString(), descriptor.getSignature(), 0)
