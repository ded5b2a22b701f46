package app.reflect.descriptors

/**
 * The receivers are the classes of the dispatch (owner) and extension receivers, null when the
 * property has none.
 */
interface PropertyDescriptor : CallableDescriptor {
    fun getDispatchReceiverParameter(): Class<*>?

    fun getExtensionReceiverParameter(): Class<*>?

    fun isVar(): Boolean
}
