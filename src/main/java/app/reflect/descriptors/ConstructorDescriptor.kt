/*
 * Marks a callable descriptor as a constructor; it adds no members.
 */
package app.reflect.descriptors

interface ConstructorDescriptor : CallableDescriptor
