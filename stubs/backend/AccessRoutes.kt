/*
 * Answers each call by matching its "method path" against fixed cases, and returns null for any
 * other. The handlers read and change the Backend's store in place, and a new user gets the id
 * after the highest one present.
 */
package stubs.backend

// The access part of the backend stand-in: what the server does for sign-up, the rules agreement,
// the confirmation and password-reset e-mails, the device token on sign-out and the forced
// password reset. Sent e-mails are not mailed; each is appended to the store's "emails" list.

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

val accessRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = { call ->
    when ("${call.method} ${call.path}") {
        "GET api/users/me/requires_reset" -> 200 to JsonObject().apply {
            addProperty("requiresReset", call.user!!.get("requiresReset")?.asBoolean == true)
        }
        "POST api/access/me/rules" -> {
            call.user!!.addProperty("isRulesAgreed", true)
            200 to call.user.deepCopy().apply { remove("password"); remove("identity") }
        }
        "POST api/access/me/confirmation_email" -> {
            add("emails", mail(call.user!!.string("identity"), "confirmation"))
            204 to null
        }
        "POST api/profile/password/recover" -> {
            val email = call.json.string("email")
            if (users().none { it.string("identity") == email }) {
                404 to violation("email", "No account uses this e-mail.")
            } else {
                add("emails", mail(email, "password_reset"))
                200 to JsonObject().apply {
                    addProperty("email", email)
                    addProperty("message", "We sent you an e-mail to reset your password.")
                }
            }
        }
        "DELETE api/devices" -> {
            val token = call.json.get("token")
            if (items("api/devices")?.removeAll { it.asJsonObject.get("deviceToken") == token } == true) 204 to null
            else 404 to error("Not found.")
        }
        "POST api/sign_up" -> signUp(call.json)
        else -> null
    }
}

private fun Backend.signUp(body: JsonObject): Pair<Int, JsonElement?> {
    val email = body.string("email")
    if (users().any { it.string("identity") == email }) return 422 to violation("email", "This e-mail is already used.")
    val user = JsonObject().apply {
        addProperty("id", users().maxOf { it.get("id").asInt } + 1)
        addProperty("identity", email)
        addProperty("password", body.string("password_first"))
        addProperty("firstName", body.string("first_name"))
        addProperty("fullName", listOfNotNull(body.string("first_name"), body.string("last_name")).joinToString(" "))
        addProperty("languageCode", "en")
        addProperty("isActivated", false)
        addProperty("isEmailVerified", false)
        addProperty("isRulesAgreed", false)
        add("permissions", com.google.gson.JsonArray())
        listOf("country", "communities", "custom_attributes").forEach { key -> body.get(key)?.let { add(key, it) } }
    }
    store.getAsJsonArray("users").add(user)
    add("emails", mail(email, "confirmation"))
    return 201 to user.deepCopy().apply { remove("password"); remove("identity") }
}

private fun mail(to: String?, kind: String) = JsonObject().apply {
    add("to", to?.let(::JsonPrimitive))
    addProperty("kind", kind)
}

private fun Backend.violation(path: String, message: String) = error(message).apply {
    add("violations", com.google.gson.JsonArray().apply {
        add(JsonObject().apply { addProperty("propertyPath", path); addProperty("message", message) })
    })
}
