package app.reflect.impl

import app.reflect.jvm.reflectLambda
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.c_2
import kotlin.jvm.internal.h_2
import kotlin.jvm.internal.i_2
import kotlin.jvm.internal.n_2
import kotlin.jvm.internal.o_2
import kotlin.jvm.internal.s_2
import kotlin.jvm.internal.u_2

open class ReflectionFactoryImpl : c0_2() {
    override fun a(p: i_2) = ModulePropertyImpl(p.containerOf(), p.name, p.signature, p.boundReceiver)

    override fun b(c: Class<*>) = c.getKClass()

    override fun c(c: Class<*>, moduleName: String) = PackageReferenceImpl(c, moduleName)

    override fun d(p: o_2) =
            MutableFieldPropertyImpl(p.containerOf(), p.name, p.signature, p.boundReceiver)

    override fun e(p: s_2) = StaticPropertyImpl(p.containerOf(), p.name, p.signature, p.boundReceiver)

    override fun f(p: u_2) =
            StaticMutablePropertyImpl(p.containerOf(), p.name, p.signature, p.boundReceiver)

    /**
     * Uses the renderer only when the lambda has metadata and maps to a class; otherwise the base
     * class's rendering is used.
     */
    override fun g(lambda: h_2): String {
        val metadata = reflectLambda(lambda)
        if (metadata != null) {
            val kClass = KotlinClassMapper.mapKotlinClass(metadata)
            if (kClass != null) {
                return TypeRenderer.renderer.render(kClass.descriptor())
            }
        }
        return super.g(lambda)
    }

    /**
     * Both lambda kinds share one rendering path.
     */
    override fun h(lambda: n_2): String = g(lambda)

    private fun c_2.containerOf(): DeclarationContainer {
        val classifier = owner
        // Owners that are not DeclarationContainer fall back to LocalDeclarationContainer, whose
        // lookups throw UnsupportedPropertyError.
        return classifier as? DeclarationContainer ?: LocalDeclarationContainer
    }
}
