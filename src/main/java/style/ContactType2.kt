/*
 * Turns the three optional hex strings of a contact-type tag into colour ints; each getter tries
 * its own string before its fallback. The stroke falls back to the resolved text colour, so a tag
 * with no usable border hex gets a border matching its text. textColor, fillColor and strokeColor
 * return the same values as the matching get functions.
 */
package style

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import app.resources.ColorIds
import app.util2.parseColorOrDefault
import com.evrinex.core.config.model.Parameters

/**
 * Colours of a contact type's tag, as hex strings from the server. A missing or unreadable colour
 * falls back to the configured secondary colours, then to the app's own.
 */
data class ContactType2(
    val textHex: String?,
    val backgroundHex: String?,
    val borderHex: String?,
) : Parcelable {

    @ColorInt
    fun getTextColor(context: Context, parameters: Parameters?): Int =
        textHex.toColorOrNull() ?: parameters?.colorSecondary.parseColorOrDefault(context, ColorIds.brand_secondary)

    @ColorInt
    fun getBackgroundColor(context: Context, parameters: Parameters?): Int =
        backgroundHex.toColorOrNull() ?: parameters?.colorSecondaryP050.parseColorOrDefault(context, ColorIds.secondary050)

    @ColorInt
    fun getStrokeColor(context: Context, parameters: Parameters?): Int =
        borderHex.toColorOrNull() ?: getTextColor(context, parameters)

    fun textColor(context: Context, parameters: Parameters?): Int = getTextColor(context, parameters)

    fun fillColor(context: Context, parameters: Parameters?): Int = getBackgroundColor(context, parameters)

    fun strokeColor(context: Context, parameters: Parameters?): Int = getStrokeColor(context, parameters)

    /**
     * runCatching turns any exception from Color.parseColor into null, so an unreadable hex falls
     * through to the fallback; "#FF0000" gives 0xFFFF0000.
     */
    private fun String?.toColorOrNull(): Int? = runCatching { Color.parseColor(this) }.getOrNull()

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    /**
     * The order is text, background, border, which is the order the Parcel constructor reads them
     * back; both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textHex)
        parcel.writeString(backgroundHex)
        parcel.writeString(borderHex)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactType2> {
        override fun createFromParcel(parcel: Parcel): ContactType2 = ContactType2(parcel)

        override fun newArray(size: Int): Array<ContactType2?> = arrayOfNulls(size)
    }
}
