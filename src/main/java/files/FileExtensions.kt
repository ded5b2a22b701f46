package files

object FileExtensions {
    /**
     * The text after the last dot of the url's last path segment, query and fragment left out:
     * "https://a.b/c/report.pdf?x=1" gives "pdf". Empty when there is no dot.
     */
    @JvmStatic
    fun getExtension(url: String): String {
        val path = url.substringBefore('#').substringBefore('?')
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot + 1) else ""
    }
}
