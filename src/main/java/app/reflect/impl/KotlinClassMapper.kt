package app.reflect.impl

import app.reflect.jvm.LambdaMetadata
import java.lang.reflect.Method

/**
 * Maps a lambda's metadata to its class's own invoke method (not the erased bridge).
 */
internal object KotlinClassMapper {
    // kotlin.Metadata kind of a synthetic class, the kind lambdas are compiled to.
    private const val SYNTHETIC_CLASS = 3

    fun mapKotlinClass(lambda: LambdaMetadata): LambdaClass? {
        if (lambda.metadata.kind != SYNTHETIC_CLASS) return null
        val invoke = lambda.lambdaClass.declaredMethods.firstOrNull {
            it.name == "invoke" && !it.isBridge && !it.isSynthetic
        } ?: return null
        return LambdaClass(invoke)
    }

    class LambdaClass(private val invoke: Method) {
        fun descriptor(): Method = invoke
    }
}
