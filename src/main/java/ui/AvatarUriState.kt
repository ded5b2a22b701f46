/*
 * Outcome of getting an avatar: the file, or an error message.
 */
package ui

import java.io.File

sealed class AvatarUriState {
    data class Success(val file: File) : AvatarUriState()
    data class Error(val message: String) : AvatarUriState()
}
