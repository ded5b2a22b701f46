package ui

import androidx.annotation.StringRes

/**
 * predicate returns true for a valid value; errorRes is shown on the field otherwise.
 */
class FieldValidator(
    @StringRes val errorRes: Int,
    val predicate: (String?) -> Boolean,
)
