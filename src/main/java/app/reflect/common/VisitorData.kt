package app.reflect.common

/**
 * The data passed along to visitors that need none.
 */
object VisitorData
