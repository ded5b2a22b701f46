/*
 * Wraps a Java class as a Kotlin KClass through ClassReference.
 */
package app.reflect.impl

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

internal fun Class<*>.getKClass(): KClass<*> = ClassReference(this)
