package stubs.backend

// The profile of the app's REST server (stand-in): the signed-in user's profile stored at
// api/profile/me, updated from the edit form, and the password change checked against the user.

import com.google.gson.JsonElement
import com.google.gson.JsonObject

private const val MY_PROFILE = "api/profile/me"

val profileRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = route@{ call ->
    val user = call.user ?: return@route null
    when {
        call.method == "POST" && call.path == "$MY_PROFILE/password" -> {
            val body = call.json
            if (body.string("old_password") != user.string("password")) {
                400 to error("The current password is not valid.")
            } else {
                user.addProperty("password", body.getAsJsonObject("new_password").string("first"))
                204 to null
            }
        }
        call.method == "PUT" && call.path == MY_PROFILE -> {
            val body = call.json
            val profile = store.getAsJsonObject(MY_PROFILE) ?: JsonObject().also { store.add(MY_PROFILE, it) }
            listOf("first_name", "last_name", "lang_code").forEach { name -> body.get(name)?.let { profile.add(name, it) } }
            profile.addProperty("full_name", listOfNotNull(profile.string("first_name"), profile.string("last_name")).joinToString(" "))
            val values = body.getAsJsonObject("custom_attributes")
            profile.getAsJsonArray("user_data_attributes")?.map { it.asJsonObject }?.forEach { attribute ->
                values?.get(attribute.string("name"))?.let { attribute.add("value", it) }
            }
            200 to profile
        }
        else -> null
    }
}
