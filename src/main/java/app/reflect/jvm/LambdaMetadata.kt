package app.reflect.jvm

/**
 * A lambda's class together with the Kotlin metadata it was compiled with.
 */
class LambdaMetadata(val metadata: Metadata, val lambdaClass: Class<*>)

/**
 * Null for a lambda whose class carries no Kotlin metadata.
 */
fun reflectLambda(lambda: Any): LambdaMetadata? =
    lambda.javaClass.getAnnotation(Metadata::class.java)?.let { LambdaMetadata(it, lambda.javaClass) }
