/*
 * Models a fixed set of menu actions, each pairing a string resource title with a mutable checked
 * flag, and lets them cross process and bundle boundaries as Parcelables. Every subclass repeats
 * one pattern: it fixes its own title and overrides checked with its own backing field. It writes
 * only that flag to the parcel as a single int, and its Creator rebuilds an instance from that
 * int. Equality and hashing depend only on the concrete class and the flag, so two items of the
 * same kind with the same checked state are interchangeable after unparcelling.
 */
package com.evrinex.evrinex.bundleTorvoVia.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.senegence.android.senedots.R

sealed class DLMenuActionItem private constructor(@StringRes val title: Int,
                                                  open var checked: Boolean) : Parcelable {

    /**
     * The default argument makes a new item start unchecked unless true is passed, and
     * unparcelling is the only place shown that passes a value explicitly.
     */
    class CreateFileActionItem(checked: Boolean = false
    ) : DLMenuActionItem(R.string.button_upload_file, checked) {

        /**
         * The subclass gets its own backing field seeded from the constructor argument. The setter
         * only stores the value and notifies nothing, so any view showing this item has to be
         * refreshed by the caller.
         */
        override var checked = checked
            set(value) {
                field = value
            }

        /**
         * Returns 0 because the parcel holds one plain int and no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Compares the concrete class and checked only, since title is fixed per subclass. For
         * example CreateFileActionItem(true) equals CreateFileActionItem(true), but not
         * CreateFolderActionItem(true), because the is-check fails.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateFileActionItem) return false
            return checked == other.checked
        }

        /**
         * The hash comes from checked alone, so equal items always hash alike: true gives 1, false
         * gives 0. Because checked is mutable, toggling an item while it sits in a HashSet or
         * serves as a HashMap key leaves it in the wrong bucket, and later lookups miss it.
         */
        override fun hashCode() = if (checked) 1 else 0

        /**
         * Prints the flag under the label isChecked, e.g. CreateFileActionItem(isChecked=false).
         */
        override fun toString() = "CreateFileActionItem(isChecked=$checked)"

        /**
         * Writes exactly one int, 1 for checked and 0 otherwise, and ignores flags. Any field
         * added later must be written here and read in createFromParcel in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateFileActionItem> = CreateFileActionItemCreator()
        }

        /**
         * A single instance is shared through CREATOR.
         */
        class CreateFileActionItemCreator : Parcelable.Creator<CreateFileActionItem> {
            override fun createFromParcel(parcel: Parcel) : CreateFileActionItem {
                // Reads the one int that writeToParcel wrote, treating any nonzero value as true,
                // so 1 restores a checked item and 0 an unchecked one.
                return CreateFileActionItem(parcel.readInt() != 0)
            }

            /**
             * Returns an array of nulls of the requested size, which the parcel code fills slot by
             * slot.
             */
            override fun newArray(size: Int) = arrayOfNulls<CreateFileActionItem>(size)
        }
    }

    /**
     * Same one-int parcel layout and class-plus-flag equality as CreateFileActionItem, titled by
     * label_create_folder.
     */
    class CreateFolderActionItem(checked: Boolean = false) : DLMenuActionItem(R.string.label_create_folder, checked) {

        override var checked = checked
            set(value) {
                field = value
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateFolderActionItem) return false
            return checked == other.checked
        }

        /**
         * Shares hash values 0 and 1 with every other subclass, and equals then separates them by
         * class.
         */
        override fun hashCode() = if (checked) 1 else 0

        override fun toString() = "CreateFolderActionItem(isChecked=$checked)"

        /**
         * Must stay in step with CreateFolderActionItemCreator, which reads back this single int.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<CreateFolderActionItem> = CreateFolderActionItemCreator()
        }

        class CreateFolderActionItemCreator : Parcelable.Creator<CreateFolderActionItem> {
            override fun createFromParcel(parcel: Parcel) : CreateFolderActionItem {
                return CreateFolderActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<CreateFolderActionItem>(size)
        }
    }

    /**
     * Follows the same pattern, with its title taken from toolbar_item_create_webdoc.
     */
    class CreateWebDocActionItem(checked: Boolean = false) : DLMenuActionItem(R.string.toolbar_item_create_webdoc, checked) {

        override var checked = checked
            set(value) {
                field = value
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateWebDocActionItem) return false
            return checked == other.checked
        }

        /**
         * Mutating checked after insertion into a hashed collection changes this value, as
         * described for CreateFileActionItem.
         */
        override fun hashCode() = if (checked) 1 else 0

        override fun toString() = "CreateWebDocActionItem(isChecked=$checked)"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateWebDocActionItem> = CreateWebDocActionItemCreator()
        }

        class CreateWebDocActionItemCreator : Parcelable.Creator<CreateWebDocActionItem> {
            override fun createFromParcel(parcel: Parcel) : CreateWebDocActionItem {
                return CreateWebDocActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<CreateWebDocActionItem>(size)
        }
    }

    /**
     * Defaults to unchecked like the others, and only the flag survives parcelling.
     */
    class DownloadActionItem(checked: Boolean = false) : DLMenuActionItem(R.string.button_download, checked) {

        override var checked = checked
            set(value) {
                field = value
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadActionItem) return false
            return checked == other.checked
        }

        override fun hashCode() = if (checked) 1 else 0

        override fun toString() = "DownloadActionItem(isChecked=$checked)"

        /**
         * Writes the flag as 1 or 0, and DownloadActionItemCreator reads it back with a nonzero
         * test.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DownloadActionItem> = DownloadActionItemCreator()
        }

        class DownloadActionItemCreator : Parcelable.Creator<DownloadActionItem> {
            override fun createFromParcel(parcel: Parcel) : DownloadActionItem {
                return DownloadActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<DownloadActionItem>(size)
        }
    }

    /**
     * Equal to another ShareActionItem exactly when both have the same checked value.
     */
    class ShareActionItem(checked: Boolean = false) : DLMenuActionItem(R.string.label_share, checked) {

        override var checked = checked
            set(value) {
                field = value
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShareActionItem) return false
            return checked == other.checked
        }

        /**
         * Returns 1 when checked and 0 otherwise, consistent with equals.
         */
        override fun hashCode() = if (checked) 1 else 0

        override fun toString() = "ShareActionItem(isChecked=$checked)"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShareActionItem> = ShareActionItemCreator()
        }

        class ShareActionItemCreator : Parcelable.Creator<ShareActionItem> {
            override fun createFromParcel(parcel: Parcel) : ShareActionItem {
                return ShareActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<ShareActionItem>(size)
        }
    }

    /**
     * Its title comes from button_internal_link, and nothing besides checked is parcelled.
     */
    class InternalLinkActionItem(checked: Boolean = false) : DLMenuActionItem(R.string.button_internal_link, checked) {

        override var checked = checked
            set(value) {
                field = value
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InternalLinkActionItem) return false
            return checked == other.checked
        }

        override fun hashCode() = if (checked) 1 else 0

        override fun toString() = "InternalLinkActionItem(isChecked=$checked)"

        /**
         * Flags are ignored, so parcelling as a return value writes the same single int.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InternalLinkActionItem> = InternalLinkActionItemCreator()
        }

        class InternalLinkActionItemCreator : Parcelable.Creator<InternalLinkActionItem> {
            override fun createFromParcel(parcel: Parcel) : InternalLinkActionItem {
                return InternalLinkActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<InternalLinkActionItem>(size)
        }
    }

    /**
     * Same structure, titled by button_send_to_contact.
     */
    class SendToContactActionItem(checked: Boolean = false) : DLMenuActionItem(R.string.button_send_to_contact, checked) {

        override var checked = checked
            set(value) {
                field = value
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendToContactActionItem) return false
            return checked == other.checked
        }

        override fun hashCode() = if (checked) 1 else 0

        override fun toString() = "SendToContactActionItem(isChecked=$checked)"

        /**
         * Layout is one int, which SendToContactActionItemCreator decodes with parcel.readInt() !=
         * 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SendToContactActionItem> = SendToContactActionItemCreator()
        }

        class SendToContactActionItemCreator : Parcelable.Creator<SendToContactActionItem> {
            override fun createFromParcel(parcel: Parcel) : SendToContactActionItem {
                return SendToContactActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<SendToContactActionItem>(size)
        }
    }

    /**
     * The first of three sort options, whose checked flag marks the selected ordering. Nothing
     * here clears the other sort items when one is checked, so keeping a single selection is up to
     * the caller.
     */
    class SortByCreationDateActionItem(checked: Boolean = false) : DLMenuActionItem(R.string.label_creation_date, checked) {

        override var checked = checked
            set(value) {
                field = value
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SortByCreationDateActionItem) return false
            return checked == other.checked
        }

        override fun hashCode() = if (checked) 1 else 0

        override fun toString() = "SortByCreationDateActionItem(isChecked=$checked)"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SortByCreationDateActionItem> = SortByCreationDateActionItemCreator()
        }

        /**
         * Restoring yields a fresh instance that equals the sent one whenever the flags match, so
         * the receiver can compare it with ==.
         */
        class SortByCreationDateActionItemCreator : Parcelable.Creator<SortByCreationDateActionItem> {
            override fun createFromParcel(parcel: Parcel) : SortByCreationDateActionItem {
                return SortByCreationDateActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<SortByCreationDateActionItem>(size)
        }
    }



    /**
     * Second sort option, titled by label_updated_date, with the same single-flag parcel layout.
     */
    class SortByUpdatedDateActionItem(checked: Boolean = false) : DLMenuActionItem(R.string.label_updated_date, checked) {

        override var checked = checked
            set(value) {
                field = value
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SortByUpdatedDateActionItem) return false
            return checked == other.checked
        }

        override fun hashCode() = if (checked) 1 else 0

        override fun toString() = "SortByUpdatedDateActionItem(isChecked=$checked)"

        /**
         * Writes 1 for the selected sort and 0 otherwise.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SortByUpdatedDateActionItem> = SortByUpdatedDateActionItemCreator()
        }

        class SortByUpdatedDateActionItemCreator : Parcelable.Creator<SortByUpdatedDateActionItem> {
            override fun createFromParcel(parcel: Parcel) : SortByUpdatedDateActionItem {
                return SortByUpdatedDateActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<SortByUpdatedDateActionItem>(size)
        }
    }

    /**
     * Third sort option, titled by label_name. Like its two siblings, it carries no sort
     * direction, only the checked flag.
     */
    class SortByNameActionItem(checked: Boolean = false) : DLMenuActionItem(R.string.label_name, checked) {

        override var checked = checked
            set(value) {
                field = value
            }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SortByNameActionItem) return false
            return checked == other.checked
        }

        /**
         * As in every subclass, the hash is 0 or 1, so sort items in one HashSet collide, and
         * equals tells them apart by class.
         */
        override fun hashCode() = if (checked) 1 else 0

        override fun toString() = "SortByNameActionItem(isChecked=$checked)"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SortByNameActionItem> = SortByNameActionItemCreator()
        }

        class SortByNameActionItemCreator : Parcelable.Creator<SortByNameActionItem> {
            override fun createFromParcel(parcel: Parcel) : SortByNameActionItem {
                // Rebuilds the item from the single int, so a parcel holding 0 yields an unchecked
                // SortByNameActionItem.
                return SortByNameActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int) = arrayOfNulls<SortByNameActionItem>(size)
        }
    }

}
