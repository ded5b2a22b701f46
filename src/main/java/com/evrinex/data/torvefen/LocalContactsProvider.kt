/*
 * Reads the device's contact data rows through the content resolver and folds them into one
 * LocalContact per contact id. getContactsFromDB runs a single query, then dispatches each row by
 * mime type either to inline assignments or to the private helpers for name, phone and websites,
 * which change the shared contact in place. Name and phone rows may arrive in either order, so
 * both helpers rebuild the hashed uniqueId. A final filter drops contacts that lack a name or
 * usable contact details.
 */
package com.evrinex.data.torvefen

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.core.torvefen.model.UrlType
import com.evrinex.data.profile.refactor.CurrentProfileManager

class LocalContactsProvider(
    private val context: Context,
    private val currentProfileManager: CurrentProfileManager
) {

    /**
     * Resolved on first use and then cached for this instance's lifetime, so a later profile
     * switch is not seen here.
     */
    private val currentUserId: Int? by lazy {
        currentProfileManager.getCurrentUser()?.id
    }

    /**
     * Contacts come back in map insertion order, which is the order in which each contact id first
     * appears in the cursor.
     */
    fun getContactsFromDB(): List<LocalContact> {
        val contactsMap = mutableMapOf<Long, LocalContact>()

        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.Data.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
            ContactsContract.Data.DATA4,
            ContactsContract.Data.DATA15
        )

        val mimeTypes = arrayOf(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
            CUSTOM_MIME_TYPE,
            WHATS_APP_MIME_TYPE
        )

        // Nine placeholders, one per entry of mimeTypes, so the count must change with that array.
        // Phone.NUMBER is the shared DATA1 column, so the IS NOT NULL test drops rows of every
        // mime type whose DATA1 is null.
        val selection =
            "${ContactsContract.Data.MIMETYPE} IN (?, ?, ?, ?, ?, ?, ?, ?, ?) AND ${ContactsContract.CommonDataKinds.Phone.NUMBER} IS NOT NULL"
        val selectionArgs = mimeTypes

        val cursor: Cursor? = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )
        if (cursor == null) return emptyList()

        while (cursor.moveToNext()) {
            val mimeType =
                cursor.getStringSafe(ContactsContract.Data.MIMETYPE)
            // Rows without a contact id all fall under key -1 and merge into a single contact.
            val contactId =
                cursor.getLongSafe(ContactsContract.Data.CONTACT_ID) ?: -1L

            // The photo URI is read only from the first row seen for a contact; later rows reuse
            // the existing entry.
            val localContact =
                contactsMap.getOrPut(contactId) {
                    LocalContact(
                        id = contactId,
                        photoUri = cursor.getStringSafe(ContactsContract.Data.PHOTO_URI)
                    )
                }

            mimeType?.let { mType ->
                when (mType) {
                    // Note and address are overwritten by each later row, so the last one wins,
                    // while email and phone keep the first.
                    ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE -> {
                        localContact.note = cursor.getStringSafe(ContactsContract.Data.DATA1)
                    }

                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                        getContactPhone(cursor, localContact)
                    }

                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                        getContactName(cursor, localContact)
                    }

                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> {
                        localContact.address = cursor.getStringSafe(ContactsContract.Data.DATA1)
                    }

                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                        if (localContact.email == null) {
                            localContact.email = cursor.getStringSafe(ContactsContract.Data.DATA1)
                        }
                    }

                    ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE -> {
                        val type =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE)
                        // Only birthday events are kept; if the cursor has no type column,
                        // getColumnIndex gives -1 and the row is skipped.
                        if (type != -1 && cursor.getInt(type) == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                            localContact.birthDate =
                                cursor.getStringSafe(ContactsContract.Data.DATA1)
                        }
                    }

                    ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE -> {
                        getContactWebsites(cursor, localContact)
                    }

                    CUSTOM_MIME_TYPE -> {
                        // rows of the app's own mime type carry nothing that is read here
                    }

                    WHATS_APP_MIME_TYPE -> {
                        localContact.whatsAppNumber =
                            parseWhatsAppPhone(cursor.getStringSafe(ContactsContract.Data.DATA1))
                    }
                }
            }
        }

        cursor.close()
        // A contact survives only with a non-null full name, at least one non-empty phone, email
        // or WhatsApp value, and a name that differs from each of them. For example, a name saved
        // as "5550102" whose phone reduces to the same digits is dropped.
        val result = contactsMap.values
            .filter { contact ->
                val hasName = contact.fullName != null
                val hasContactInfo = !contact.phoneNumber.isNullOrEmpty() ||
                        !contact.email.isNullOrEmpty() ||
                        !contact.whatsAppNumber.isNullOrEmpty()
                val isNameIdenticalToInfo =
                    contact.fullName == contact.phoneNumber || contact.fullName == contact.email || contact.fullName == contact.whatsAppNumber
                hasName && hasContactInfo && !isNameIdenticalToInfo
            }
        return result
    }

    private fun getContactName(
        cursor: Cursor,
        localContact: LocalContact
    ) {
        val firstName =
            cursor.getStringSafe(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
        val lastName =
            cursor.getStringSafe(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)

        // Joins the non-null parts with a space, so a given name "Ann" alone gives "Ann"; with
        // both parts null the result is an empty string, not null.
        val fullName =
            listOfNotNull(firstName, lastName).joinToString(separator = " ").trim()
        localContact.fullName = fullName
        // Falls back to the family name and then to fullName, so firstName is never null after
        // this runs.
        localContact.firstName = firstName ?: lastName ?: fullName
        localContact.lastName = lastName
        // phoneNumber is still null if the phone row has not been read yet; getContactPhone then
        // rebuilds the id, so the result does not depend on row order.
        localContact.uniqueId = buildUniqueId(
            userId = currentUserId,
            fullName = fullName,
            phoneNumber = localContact.phoneNumber
        )
    }

    private fun getContactPhone(
        cursor: Cursor,
        localContact: LocalContact
    ) {
        val rawString = cursor.getStringSafe(ContactsContract.CommonDataKinds.Phone.NUMBER)
        // Keeps digits only, e.g. "+1 (555) 010-2030" becomes "15550102030"; a number with no
        // digits becomes an empty string, not null.
        val result = rawString?.let { string -> string.filter { it.isDigit() } }

        // Only the first phone row of a contact is used, and the id is rebuilt here only if a name
        // row has already set fullName.
        if (localContact.phoneNumber == null) {
            localContact.phoneNumber = result
            localContact.fullName?.let { fullName ->
                localContact.uniqueId = buildUniqueId(
                    userId = currentUserId,
                    fullName = fullName,
                    phoneNumber = result
                )
            }
        }
    }

    private fun getContactWebsites(
        cursor: Cursor,
        localContact: LocalContact
    ) {
        // Only URLs containing one of the acceptableUrls fragments are stored, and the whole URL,
        // not the fragment, becomes the pair's value.
        cursor.getStringSafe(ContactsContract.CommonDataKinds.Website.URL)?.let { url ->

            findFirstMatchingUrl(url)?.also { match ->
                // create websites list if missing or empty
                if (localContact.websites == null || localContact.websites?.isEmpty() == true) {
                    localContact.websites = mutableListOf()
                }
                when (match) {
                    INSTAGRAM_LINK -> localContact.websites?.add(UrlType.INSTAGRAM to url)
                    LINKEDIN_LINK -> localContact.websites?.add(UrlType.LINKEDIN to url)
                    FACEBOOK_LINK -> localContact.websites?.add(UrlType.FACEBOOK to url)
                    // Messenger links are filed under the Facebook type.
                    MESSENGER_LINK -> localContact.websites?.add(UrlType.FACEBOOK to url)
                }
            }
        }
    }

    private val acceptableUrls = listOf(
        INSTAGRAM_LINK,
        LINKEDIN_LINK,
        FACEBOOK_LINK,
        MESSENGER_LINK
    )

    /**
     * Case-insensitive substring test in list order, so a URL matching several fragments is
     * classified by the earliest one.
     */
    private fun findFirstMatchingUrl(input: String): String? {
        return acceptableUrls.find { input.contains(it, ignoreCase = true) }
    }

    companion object {
        /**
         * Hashes the user id, the name and the last four phone digits. For example, userId 7, "Ann
         * Lee" and "15550102030" hash "7_Ann Lee 2030", and without a phone "7_Ann Lee"; a null
         * userId is rendered as the text "null".
         */
        fun buildUniqueId(
            userId: Int?,
            fullName: String,
            phoneNumber: String?
        ): String =
            "${userId}_$fullName${phoneNumber?.let { " ${it.takeLast(4)}" } ?: ""}".trim().md5()
    }

    /**
     * Parses a WhatsApp phone number from a given input string.
     *
     * @param input The input string that may contain a WhatsApp number followed by a domain.
     * @return The part before the first "@", or `null` if there is none.
     *
     * Example:
     * ```
     * val result = parseWhatsAppPhone("+1234567890@s.whatsapp.net")
     * println(result) // Output: "+1234567890"
     *
     * val invalidResult = parseWhatsAppPhone("NoAtSymbolHere")
     * println(invalidResult) // Output: null
     * ```
     */
    private fun parseWhatsAppPhone(
        input: String?
    ): String? {
        // A null input maps to 0, which, like a missing "@" (-1) or a leading "@", ends in null.
        val atIndex = input?.indexOf("@") ?: 0
        val result = if (atIndex > 0) {
            input?.substring(0, atIndex)
        } else {
            null
        }
        return result
    }

    /**
     * Returns null when the cursor has no column of that name.
     */
    private fun Cursor.getStringSafe(field: String): String? {
        val index = getColumnIndex(field)
        return if (index != -1) getString(index) else null
    }

    /**
     * Same column lookup as getStringSafe, for long values.
     */
    private fun Cursor.getLongSafe(field: String): Long? {
        val index = getColumnIndex(field)
        return if (index != -1) getLong(index) else null
    }
}
