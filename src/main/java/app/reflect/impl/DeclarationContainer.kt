package app.reflect.impl

import app.reflect.descriptors.ConstructorDescriptor
import app.reflect.descriptors.FunctionDescriptor
import app.reflect.descriptors.PropertyDescriptor
import app.reflect.names.Name

/**
 * A class or package whose functions, properties and constructors can be looked up.
 */
abstract class DeclarationContainer {
    abstract fun getJavaClass(): Class<*>

    abstract fun getFunctions(name: Name): Collection<FunctionDescriptor>

    abstract fun getProperties(name: Name): Collection<PropertyDescriptor>

    abstract fun getConstructorDescriptors(): Collection<ConstructorDescriptor>

    abstract fun getLocalProperty(index: Int): PropertyDescriptor?
}
