package app.reflect.impl

import java.lang.reflect.Method

/**
 * Renders a function's type with Kotlin's names, e.g. "(kotlin.String, kotlin.Int) -> kotlin.Unit".
 */
internal class TypeRenderer {
    fun render(function: Method): String =
            function.parameterTypes.joinToString(", ", "(", ")") { typeName(it) } + " -> " +
                    typeName(function.returnType)

    private fun typeName(type: Class<*>): String =
            if (type == Void.TYPE) "kotlin.Unit" else type.kotlin.qualifiedName ?: type.name

    companion object {
        val renderer = TypeRenderer()
    }
}
