/*
 * A visitor that turns a descriptor into a PropertyImpl wrapper tied to one container. Function
 * descriptors become ModulePropertyImpl. Property descriptors are sorted first by var or val and
 * then by how many receivers they declare.
 */
package app.reflect.impl

import app.reflect.common.VisitorData
import app.reflect.descriptors.FunctionDescriptor
import app.reflect.descriptors.PropertyDescriptor
import app.reflect.visitors.DescriptorVisitor

open class PropertyAccessorFactory(private val container: DeclarationContainer) :
        DescriptorVisitor<PropertyImpl<*>, VisitorData>() {
    /**
     * The visitor data argument is ignored here and in visitPropertyDescriptor, so only the
     * descriptor and the constructor's container decide the result.
     */
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: VisitorData) =
            ModulePropertyImpl(container, descriptor)

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: VisitorData): PropertyImpl<*> =
            descriptor.run {
                // Picks the implementation by how many receivers the property has
                val mutableAndBound = (if (getDispatchReceiverParameter() != null) 1 else 0) +
                        (if (getExtensionReceiverParameter() != null) 1 else 0)
                // mutableAndBound counts a dispatch receiver and an extension receiver, so it lies
                // in 0..2. For example, a var with only a dispatch receiver gives 1 and picks
                // MutableFieldPropertyImpl.
                when {
                    isVar() ->
                            when (mutableAndBound) {
                                0 -> ImmutableFieldPropertyImpl(container, this)
                                1 -> MutableFieldPropertyImpl(container, this)
                                2 -> DelegatedPropertyImpl(container, this)
                                else -> throw UnsupportedPropertyError("Unsupported property: $this")
                            }
                    else ->
                            when (mutableAndBound) {
                                // A val with both receivers gives 2 and ends at
                                // StaticDelegatedPropertyImpl, while a val with neither gives 0
                                // and ends here.
                                0 -> StaticPropertyImpl(container, this)
                                1 -> StaticMutablePropertyImpl(container, this)
                                2 -> StaticDelegatedPropertyImpl(container, this)
                                else -> throw UnsupportedPropertyError("Unsupported property: $this")
                            }
                }
            }
}
