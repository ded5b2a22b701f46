/*
 * Turns a User into JSON text and back with one default Gson, built on first use, for the user
 * cache's stored row.
 */
package com.evrinex.data.user.cache

import com.evrinex.core.user.model.User
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class UserDataParser {

    private val jsonAdapter: Gson by lazy {
        GsonBuilder().create()
    }

    fun toJson(user: User): String = jsonAdapter.toJson(user)

    fun toUser(value: String): User? = jsonAdapter.fromJson(value, User::class.java)
}
