package uh

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier._q

/** Koin's ScopeRegistry companion: the root scope's qualifier. */
object c_2 {
    object e {
        fun a(): Qualifier = _q("_root_")
    }
}
