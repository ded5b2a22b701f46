package formatting

/**
 * Puts the quantity in place of the count placeholders "%n%" and "%count%".
 */
fun formatPlural(message: String, quantity: Int): String =
    message.replace("%n%", quantity.toString()).replace("%count%", quantity.toString())
