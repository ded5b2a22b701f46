/*
 * Acts as the declaration container for callables whose owner is no DeclarationContainer. Every
 * lookup except the local-property one fails with UnsupportedPropertyError.
 */
package app.reflect.impl

import app.reflect.descriptors.ConstructorDescriptor
import app.reflect.descriptors.FunctionDescriptor
import app.reflect.descriptors.PropertyDescriptor
import app.reflect.names.Name

object LocalDeclarationContainer : DeclarationContainer() {
    /**
     * Because it returns Nothing, each override below can use this call as its whole body,
     * whatever return type it declares.
     */
    private fun throwUnsupported(): Nothing {
        throw UnsupportedPropertyError(
                "Introspecting local functions, lambdas, anonymous functions, local variables and " +
                        "typealiases is not yet fully supported in Kotlin reflection"
        )
    }

    override fun getJavaClass(): Class<*> = throwUnsupported()

    override fun getFunctions(name: Name): Collection<FunctionDescriptor> = throwUnsupported()

    override fun getProperties(name: Name): Collection<PropertyDescriptor> = throwUnsupported()

    override fun getConstructorDescriptors(): Collection<ConstructorDescriptor> = throwUnsupported()

    /**
     * Unlike the other members, this one answers null instead of throwing.
     */
    override fun getLocalProperty(index: Int): PropertyDescriptor? = null
}
