/*
 * Gives the Kotlin runtime's package reference type a name in this package.
 */
package app.reflect.impl

typealias PackageReferenceImpl = kotlin.jvm.internal.PackageReference
