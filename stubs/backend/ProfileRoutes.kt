package stubs.backend

// The profile of the app's REST server (stand-in): each user's profile stored at
// api/profile/{user id} and answered to api/profile/me for the signed-in user, updated from the
// edit form (a URL attribute must be absolute http or https), and the password change checked
// against the user.
// An uploaded avatar or cover gets a URL under uploads/ that the profile and the user keep (the
// file itself is not kept). A profile read in another listed language makes it the user's
// language. A Google identity is bound from the e-mail in the ID token's payload (its signature
// is not checked) and kept in the user's identities, once.

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64

private const val MY_PROFILE = "api/profile/me"

val profileRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = route@{ call ->
    val user = call.user ?: return@route null
    val mine = "api/profile/${user.string("id")}"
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
            val profile = store.getAsJsonObject(mine) ?: JsonObject().also { store.add(mine, it) }
            val badUrl = profile.getAsJsonArray("user_data_attributes")?.map { it.asJsonObject }?.firstOrNull { attribute ->
                val value = body.getAsJsonObject("custom_attributes")?.get(attribute.string("name"))?.takeIf { it.isJsonPrimitive }?.asString
                attribute.string("type").equals("custom_attribute_type_url", true) && !value.isNullOrEmpty() &&
                    !value.startsWith("http://") && !value.startsWith("https://")
            }
            if (badUrl != null) return@route 422 to error("Invalid data.").apply {
                add("violations", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("propertyPath", "custom_attributes[${badUrl.string("name")}]")
                        addProperty("message", "This value is not a valid URL.")
                    })
                })
            }
            listOf("first_name", "last_name", "lang_code").forEach { name -> body.get(name)?.let { profile.add(name, it) } }
            profile.addProperty("full_name", listOfNotNull(profile.string("first_name"), profile.string("last_name")).joinToString(" "))
            val values = body.getAsJsonObject("custom_attributes")
            profile.getAsJsonArray("user_data_attributes")?.map { it.asJsonObject }?.forEach { attribute ->
                values?.get(attribute.string("name"))?.let { value ->
                    // A date is kept as the server's date-time, at midnight UTC.
                    val day = value.takeIf { attribute.string("type").equals("custom_attribute_type_date_picker", true) }
                        ?.takeIf { it.isJsonPrimitive && it.asString.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) }
                    // A decimal, which the app sends as text, is kept as a number.
                    val number = value.takeIf { attribute.string("type").equals("custom_attribute_type_float", true) && it.isJsonPrimitive }
                        ?.asString?.toBigDecimalOrNull()
                    when {
                        day != null -> attribute.addProperty("value", day.asString + "T00:00:00+0000")
                        number != null -> attribute.addProperty("value", number)
                        else -> attribute.add("value", value)
                    }
                }
            }
            200 to profile
        }
        call.method == "POST" && (call.path == "api/upload/avatar" || call.path == "api/upload/cover") -> {
            val kind = call.path.substringAfterLast('/')
            val name = Regex("filename=\"([^\"]+)\"").find(call.body)?.groupValues?.get(1)
                ?: return@route 400 to error("No file was sent.")
            val url = "${baseUrl}uploads/$kind/${user.string("id")}/$name"
            store.getAsJsonObject(mine)?.addProperty(kind, url)
            if (kind == "avatar") user.addProperty("avatar", url)
            201 to JsonObject().apply {
                addProperty("id", url.hashCode().toString())
                addProperty("fileName", name)
                addProperty("url", url)
                addProperty("mimeType", "image/*")
            }
        }
        call.method == "GET" && call.path == MY_PROFILE && call.query != null -> {
            val locale = call.query.split('&').firstOrNull { it.startsWith("locale=") }?.substringAfter('=')
            val profile = store.getAsJsonObject(mine) ?: return@route null
            if (locale != null && items("api/languages")?.any { it.asJsonObject.string("langCode") == locale } == true) {
                profile.addProperty("lang_code", locale)
                user.addProperty("languageCode", locale)
            }
            200 to profile
        }
        call.method == "POST" && call.path == "api/users/me/identities/google" -> {
            val email = runCatching {
                val payload = call.json.string("token")!!.split('.')[1]
                JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload))).asJsonObject.string("email")
            }.getOrNull() ?: return@route 400 to error("The Google account could not be verified.")
            val key = listOf("api/users/${user.string("id")}/identities", "api/users/me/identities").firstOrNull { store.has(it) }
                ?: "api/users/${user.string("id")}/identities"
            if (!store.has(key)) store.add(key, JsonObject().apply { add(Backend.MEMBERS, JsonArray()) })
            items(key)!!.map { it.asJsonObject }.firstOrNull { it.string("provider") == "google" && it.string("email") == email }
                ?.let { return@route 201 to it }
            val identity = JsonObject().apply {
                addProperty("id", (items(key)!!.maxOfOrNull { it.asJsonObject.get("id").asInt } ?: 0) + 1)
                addProperty("provider", "google")
                addProperty("email", email)
            }
            201 to add(key, identity)
        }
        else -> null
    }
}
