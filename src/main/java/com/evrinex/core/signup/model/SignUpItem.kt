/*
 * Models each row of the sign-up form as one sealed type: a fixed cover row, five editable kinds
 * that carry value and error state through Validatable, and an inert Unknown for unrecognised
 * fields.
 */
package com.evrinex.core.signup.model

/**
 * A row of the sign-up form.
 */
sealed class SignUpItem {

    /**
     * Cover fixes this to "cover"; the other rows take the id of the field they were built from.
     */
    abstract val id: String

    data class Cover(val coverUrl: String?) : SignUpItem() {
        /**
         * Declared in the body, not the constructor, so it takes no part in equals or copy; two
         * Covers are equal when their coverUrl values are.
         */
        override val id: String = "cover"
    }

    /**
     * value, error and errorResId are mutable and are also constructor properties, so changing one
     * in place changes this row's equals and hashCode as well.
     */
    data class Text(
        override val id: String,
        override val name: String,
        val label: String?,
        override val isRequired: Boolean,
        override var value: Any? = null,
        override var error: String? = null,
        override var errorResId: Int? = null,
    ) : SignUpItem(), Validatable {
        /**
         * Returns a new row with the same id and label and the five given values; the receiver
         * stays unchanged.
         */
        override fun replicate(
            isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?,
        ): SignUpItem = copy(
            isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId
        )
    }

    data class TextArea(
        override val id: String,
        override val name: String,
        val label: String?,
        override val isRequired: Boolean,
        override var value: Any? = null,
        override var error: String? = null,
        override var errorResId: Int? = null,
    ) : SignUpItem(), Validatable {
        override fun replicate(
            isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?,
        ): SignUpItem = copy(
            isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId
        )
    }

    /**
     * Same shape as Text; only the subtype differs, and SignUpItemCreator picks it for the field
     * type "boolean".
     */
    data class BooleanSelector(
        override val id: String,
        override val name: String,
        val label: String?,
        override val isRequired: Boolean,
        override var value: Any? = null,
        override var error: String? = null,
        override var errorResId: Int? = null,
    ) : SignUpItem(), Validatable {
        override fun replicate(
            isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?,
        ): SignUpItem = copy(
            isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId
        )
    }

    data class Rules(
        override val id: String,
        override val name: String,
        val label: String?,
        override val isRequired: Boolean,
        override var value: Any? = null,
        override var error: String? = null,
        override var errorResId: Int? = null,
    ) : SignUpItem(), Validatable {
        override fun replicate(
            isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?,
        ): SignUpItem = copy(
            isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId
        )
    }

    /**
     * A row whose value is picked from choices in the dropdown dialog: one choice's value, or the
     * list of the checked values when isMultiple.
     */
    data class Choice(
        override val id: String,
        override val name: String,
        val label: String?,
        override val isRequired: Boolean,
        val choices: List<SignUpChoice>,
        val isMultiple: Boolean,
        override var value: Any? = null,
        override var error: String? = null,
        override var errorResId: Int? = null,
    ) : SignUpItem(), Validatable {
        /**
         * Keeps choices and isMultiple from the receiver; only the five Validatable values are
         * replaced.
         */
        override fun replicate(
            isRequired: Boolean, name: String, value: Any?, error: String?, errorResId: Int?,
        ): SignUpItem = copy(
            isRequired = isRequired, name = name, value = value, error = error, errorResId = errorResId
        )
    }

    /**
     * Not Validatable, so it has no value or error to set, and invalid() cannot be called on it.
     */
    data class Unknown(override val id: String, val label: String?) : SignUpItem()
}
