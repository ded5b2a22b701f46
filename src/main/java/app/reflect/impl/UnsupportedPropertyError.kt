/*
 * Extends Error rather than Exception, so catch blocks for Exception let it pass.
 */
package app.reflect.impl

class UnsupportedPropertyError(message: String) : Error(message)
