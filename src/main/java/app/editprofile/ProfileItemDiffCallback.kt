/*
 * Tells DiffUtil how to compare profile fields. Rows match by uniqueId, contents match by equals,
 * and the new item itself is passed as the change payload.
 */
package app.editprofile

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.events.ProfileField

internal class ProfileItemDiffCallback : DiffUtil.ItemCallback<ProfileField>() {
        override fun areItemsTheSame(oldItem: ProfileField, newItem: ProfileField): Boolean {
            return oldItem.uniqueId == newItem.uniqueId
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ProfileField, newItem: ProfileField): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: ProfileField, newItem: ProfileField): Any? {
            // The payload is never null, so every content change carries the updated field.
            return newItem
        }

    }
