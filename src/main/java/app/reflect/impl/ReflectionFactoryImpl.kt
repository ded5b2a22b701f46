/*
 * Hooks into the Kotlin runtime's reflection factory. Each kind of callable reference is mapped to
 * a wrapper built from its container, name, signature and bound receiver. Lambdas are rendered
 * from their metadata when it can be read.
 */
package app.reflect.impl

import app.reflect.jvm.reflectLambda
import kotlin.jvm.internal.ReflectionFactory as c0_2
import kotlin.jvm.internal.CallableReference as c_2
import kotlin.jvm.internal.FunctionBase as h_2
import kotlin.jvm.internal.FunctionReference as i_2
import kotlin.jvm.internal.Lambda as n_2
import kotlin.jvm.internal.MutablePropertyReference1 as o_2
import kotlin.jvm.internal.PropertyReference0 as s_2
import kotlin.jvm.internal.PropertyReference1 as u_2

open class ReflectionFactoryImpl : c0_2() {
    override fun function(p: i_2) = ModulePropertyImpl(p.containerOf(), p.name, p.signature, p.boundReceiver)

    override fun getOrCreateKotlinClass(c: Class<*>) = c.getKClass()

    override fun getOrCreateKotlinPackage(c: Class<*>, moduleName: String) = PackageReferenceImpl(c, moduleName)

    override fun mutableProperty1(p: o_2) =
            MutableFieldPropertyImpl(p.containerOf(), p.name, p.signature, p.boundReceiver)

    override fun property0(p: s_2) = StaticPropertyImpl(p.containerOf(), p.name, p.signature, p.boundReceiver)

    override fun property1(p: u_2) =
            StaticMutablePropertyImpl(p.containerOf(), p.name, p.signature, p.boundReceiver)

    /**
     * Renders through reflectLambda metadata and KotlinClassMapper when both give a result; if
     * either yields null, it falls back to the superclass rendering.
     */
    override fun renderLambdaToString(lambda: h_2<*>): String {
        val metadata = reflectLambda(lambda)
        if (metadata != null) {
            val kClass = KotlinClassMapper.mapKotlinClass(metadata)
            if (kClass != null) {
                return TypeRenderer.renderer.render(kClass.descriptor())
            }
        }
        return super.renderLambdaToString(lambda)
    }

    /**
     * Lambda is a FunctionBase, so the cast holds and both overloads share the metadata path
     * above.
     */
    override fun renderLambdaToString(lambda: n_2<*>): String = renderLambdaToString(lambda as h_2<*>)

    /**
     * Any owner that is not itself a DeclarationContainer falls back to LocalDeclarationContainer,
     * so later lookups on the resulting wrapper throw UnsupportedPropertyError.
     */
    private fun c_2.containerOf(): DeclarationContainer {
        val classifier = owner
        return classifier as? DeclarationContainer ?: LocalDeclarationContainer
    }
}
