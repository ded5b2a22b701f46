package com.evrinex.core.torvefen.model

/**
 * A contact read from the device. The provider fills the fields row by row as it reads them.
 */
data class LocalContact(
    val id: Long,
    val photoUri: String? = null,
    var fullName: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var whatsAppNumber: String? = null,
    var note: String? = null,
    var address: String? = null,
    var birthDate: String? = null,
    var websites: MutableList<Pair<UrlType, String>>? = null,
    var uniqueId: String? = null,
) {
    val name: String get() = fullName.orEmpty()

    val imageUri: String? get() = photoUri

    /** "Lee, Ann" for Ann Lee; empty without a last name. */
    val nameAlt: String get() = lastName?.let { "$it, ${firstName.orEmpty()}" }.orEmpty()
}
