/*
 * Holds a user's profile and makes it Parcelable by hand. writeToParcel writes every field in
 * declaration order. It flattens level into its title and color strings and writes each list of
 * objects as a count followed by each element's fields. createFromParcel reads the same sequence
 * back and rebuilds the nested objects with readLevel and readList. Adding, removing or reordering
 * a field must change both methods together, or every later read lands on the wrong value.
 */
package com.evrinex.core.profile.refactor

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute

/**
 * A user's profile. badges holds the IRIs of the badges the user has unlocked, such as
 * "/api/badges/12". isActivated and isRulesAgreed are null when the server leaves them out.
 */
data class Profile(
    val id: Int,
    val hydraId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val email: String? = null,
    val avatar: String? = null,
    val cover: String? = null,
    val langCode: String = "",
    val trackId: String? = null,
    val greetingText: String? = null,
    val useProfilePicture: Boolean = false,
    val conversationUrl: String? = null,
    val isActivated: Boolean? = null,
    val isRulesAgreed: Boolean? = null,
    val level: UserLevel? = null,
    val headerKpi: List<Kpi>? = null,
    val badges: List<String>? = null,
    val userDataAttributes: List<CustomAttribute>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(hydraId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(avatar)
        parcel.writeString(cover)
        parcel.writeString(langCode)
        parcel.writeString(trackId)
        parcel.writeString(greetingText)
        parcel.writeInt(if (useProfilePicture) 1 else 0)
        parcel.writeString(conversationUrl)
        // writeValue keeps the null case of these nullable Booleans, which writeInt could not
        // express.
        parcel.writeValue(isActivated)
        parcel.writeValue(isRulesAgreed)
        // A null level writes two null strings, which readLevel turns back into null.
        parcel.writeString(level?.title)
        parcel.writeString(level?.color)
        // -1 marks a null list, so readList can tell it apart from an empty one: headerKpi = null
        // writes -1 and reads back as null, while an empty list writes 0 and reads back as an
        // empty list.
        parcel.writeInt(headerKpi?.size ?: -1)
        headerKpi?.forEach {
            // The enum is stored by name, so valueOf in createFromParcel throws if that name is no
            // longer a constant.
            parcel.writeString(it.type.name)
            parcel.writeString(it.value)
            parcel.writeString(it.icon)
        }
        parcel.writeStringList(badges)
        parcel.writeInt(userDataAttributes?.size ?: -1)
        userDataAttributes?.forEach {
            parcel.writeInt(it.id)
            parcel.writeString(it.name)
            // value has no fixed type, so writeValue records its type along with it, and readValue
            // needs the class loader to rebuild it.
            parcel.writeValue(it.value)
            parcel.writeString(it.title)
            parcel.writeInt(if (it.public) 1 else 0)
            parcel.writeInt(if (it.required) 1 else 0)
            parcel.writeString(it.type.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        /**
         * Reads in the order writeToParcel writes; a size of -1 stands for a null list.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): Profile {
            val loader = Profile::class.java.classLoader
            return Profile(
                id = parcel.readInt(),
                hydraId = parcel.readString(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                fullName = parcel.readString(),
                email = parcel.readString(),
                avatar = parcel.readString(),
                cover = parcel.readString(),
                langCode = parcel.readString().orEmpty(),
                trackId = parcel.readString(),
                greetingText = parcel.readString(),
                useProfilePicture = parcel.readInt() != 0,
                conversationUrl = parcel.readString(),
                isActivated = parcel.readValue(loader) as Boolean?,
                isRulesAgreed = parcel.readValue(loader) as Boolean?,
                level = readLevel(parcel.readString(), parcel.readString()),
                headerKpi = readList(parcel) {
                    // The three reads run in argument order, which matches the order of the writes
                    // for each Kpi.
                    Kpi(KpiType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString())
                },
                badges = parcel.createStringArrayList(),
                userDataAttributes = readList(parcel) {
                    // Named arguments are evaluated in the order written, so these reads follow
                    // the write order id, name, value, title, public, required, type.
                    CustomAttribute(
                        id = parcel.readInt(),
                        name = parcel.readString().orEmpty(),
                        value = parcel.readValue(loader),
                        title = parcel.readString().orEmpty(),
                        `public` = parcel.readInt() != 0,
                        required = parcel.readInt() != 0,
                        type = AttributeType.valueOf(parcel.readString()!!),
                    )
                },
            )
        }

        override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)

        /**
         * Gives a level only when both strings are present; the two nulls written for a null level
         * give null.
         */
        private fun readLevel(title: String?, color: String?): UserLevel? =
            if (title != null && color != null) UserLevel(title, color) else null

        /**
         * Reads the count written by writeToParcel, then calls readItem that many times in order;
         * a negative count gives null and 0 gives an empty list.
         */
        private fun <T> readList(parcel: Parcel, readItem: () -> T): List<T>? {
            val size = parcel.readInt()
            return if (size < 0) null else List(size) { readItem() }
        }
    }
}
