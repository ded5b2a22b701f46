package app.reflect.impl

import app.reflect.descriptors.FunctionDescriptor
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A function of [container], named by its name and JVM signature.
 */
class ModulePropertyImpl(
        container: DeclarationContainer,
        name: String,
        signature: String,
        boundReceiver: Any?
) : FunctionReferenceImpl(arityOf(signature), boundReceiver, container.getJavaClass(), name, signature, 0) {

    constructor(container: DeclarationContainer, descriptor: FunctionDescriptor) :
            this(container, descriptor.getName().asString(), descriptor.getSignature(), CallableReference.NO_RECEIVER)

    private companion object {
        /**
         * The number of parameters in a JVM method signature such as "f(I[Ljava/lang/String;)V".
         */
        fun arityOf(signature: String): Int {
            val end = signature.indexOf(')')
            var i = signature.indexOf('(') + 1
            var count = 0
            while (i in 1 until end) {
                while (signature[i] == '[') i++
                i = if (signature[i] == 'L') signature.indexOf(';', i) + 1 else i + 1
                count++
            }
            return count
        }
    }
}
