package graphics

/**
 * Scales a 4x4 matrix in place so its last value is 1. A matrix whose last value is 0 is left as
 * it is.
 */
fun FloatArray.normalize() {
    val w = this[lastIndex]
    if (w == 0f || w == 1f) return
    for (index in indices) {
        this[index] = this[index] / w
    }
}
