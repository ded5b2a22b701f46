package app.util

/**
 * Registered in the app module with no dependencies; nothing in the app reads from it yet.
 */
class PlainStore
