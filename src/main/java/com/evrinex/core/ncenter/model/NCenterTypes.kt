package com.evrinex.core.ncenter.model

/**
 * The notification types the user can filter by, with the checked state of each.
 */
class NCenterTypes(var typesList: List<NCenterItemType>)
