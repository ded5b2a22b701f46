package factory

import org.koin.core.qualifier.named

typealias c_2 = org.koin.core.qualifier.StringQualifier

/** Koin's qualifier functions. */
object b_2 {
    fun b(name: String): c_2 = named(name)
}
