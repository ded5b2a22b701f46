package stubs.backend

// Uploads, as the app's server and its file storage take them: GET "api/upload/s3_post_signed"
// (type, file_name) answers where to post the file ("url", this server's "s3") and the form fields
// to post with it ("key"); the multipart POST to "s3" stores the file's part under its key in the
// collection "s3"; POST "api/upload/files" (key, fileName, mimeType, fileSize) saves a stored file
// in "api/upload/files" and answers it with its "url". The store keeps a file's content as text.

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID

val uploadRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = { call ->
    when {
        call.path == "api/upload/s3_post_signed" && call.method == "GET" -> {
            val name = call.param("file_name")
            if (call.param("type").isNullOrBlank() || name.isNullOrBlank()) 400 to error("Give the upload type and file name.")
            else {
                val key = "uploads/${call.param("type")}/${UUID.randomUUID()}/$name"
                200 to JsonObject().apply {
                    addProperty("url", "${baseUrl}s3")
                    add("fields", JsonObject().apply { addProperty("key", key) })
                    addProperty("key", key)
                }
            }
        }
        call.path == "s3" && call.method == "POST" -> {
            val parts = multipart(call.body)
            val key = parts["key"]?.second
            val file = parts["file"]
            if (key == null || file == null) 400 to error("The form needs a key and a file.")
            else {
                add("s3", JsonObject().apply {
                    addProperty("key", key)
                    addProperty("fileName", file.first)
                    addProperty("content", file.second)
                })
                204 to null
            }
        }
        call.path == "api/upload/files" && call.method == "POST" -> {
            val file = call.json
            val key = file.string("key")
            if (items("s3")?.none { it.asJsonObject.string("key") == key } != false) 400 to error("The file was not uploaded.")
            else 201 to add("api/upload/files", file.deepCopy().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("url", "$baseUrl$key")
            })
        }
        else -> null
    }
}

/** The parts of a multipart/form-data body by name: the file name (if any) and the content. */
private fun multipart(body: String): Map<String, Pair<String?, String>> {
    val boundary = body.substringBefore("\r\n")
    return body.split(boundary).drop(1).filter { it.startsWith("\r\n") }.associate { part ->
        val headers = part.substringBefore("\r\n\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
        val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
        name to (fileName to part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
    }
}
