/*
 * Password-change request body, serialized by Gson under the keys old_password and new_password.
 */
package com.evrinex.core.security.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordBody(
    @SerializedName("old_password")
    val oldPassword: String,
    @SerializedName("new_password")
    val newPassword: NewPassword,
)
