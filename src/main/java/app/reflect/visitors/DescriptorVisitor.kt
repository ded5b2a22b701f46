package app.reflect.visitors

import app.reflect.descriptors.FunctionDescriptor
import app.reflect.descriptors.PropertyDescriptor

/**
 * Turns a descriptor into an R, with the extra data D.
 */
abstract class DescriptorVisitor<R, D> {
    abstract fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: D): R

    abstract fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: D): R
}
