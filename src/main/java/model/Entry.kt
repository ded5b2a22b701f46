package model

/**
 * An element of a lazily computed list (see collections.lazy.LazyList).
 */
interface Entry
