package com.evrinex.data.navigation

import com.evrinex.data.navigation.entity.NavigationItemEntity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a [NavigationItemEntity] as the subclass its "type" names: "custom_content",
 * "custom_faq", "custom_report", "reports", and anything else as a default item. Writing keeps
 * the type field, so what is written reads back as the same subclass.
 */
fun createNavigationTypeAdapter(): TypeAdapterFactory = object : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != NavigationItemEntity::class.java) return null
        val elements = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<NavigationItemEntity>() {
            override fun write(out: JsonWriter, value: NavigationItemEntity) {
                elements.write(out, gson.toJsonTree(value))
            }

            override fun read(reader: JsonReader): NavigationItemEntity {
                val json = elements.read(reader)
                val subclass = when (json.asJsonObject.get("type")?.asString) {
                    "custom_content" -> NavigationItemEntity.CustomContentEntity::class.java
                    "custom_faq" -> NavigationItemEntity.CustomFaqEntity::class.java
                    "custom_report" -> NavigationItemEntity.CustomReportEntity::class.java
                    "reports" -> NavigationItemEntity.ReportsItemEntity::class.java
                    else -> NavigationItemEntity.DefaultItemEntity::class.java
                }
                return gson.fromJson(json, subclass)
            }
        }.nullSafe() as TypeAdapter<T>
    }
}
