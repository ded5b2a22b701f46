package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.LocalContact

/**
 * Sort local contacts alphabetically by full name
 */
class ImportContactsLocalComparator : Comparator<LocalContact> {
    /**
     * compareValues puts null names first; otherwise fullName's natural ordering applies.
     */
    override fun compare(o1: LocalContact, o2: LocalContact): Int = compareValues(o1.fullName, o2.fullName)
}
