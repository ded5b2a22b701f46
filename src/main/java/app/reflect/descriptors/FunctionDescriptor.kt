/*
 * Marks a callable descriptor as a function; it adds no members.
 */
package app.reflect.descriptors

interface FunctionDescriptor : CallableDescriptor
