/*
 * Throws unless the array has 16 values, then calls normalize and returns the array.
 */
package app.matrix

import graphics.normalize

private fun FloatArray.checkMatrixLength() {
    if (size != 16) {
        throw RuntimeException("Need a 16 values matrix.")
    }
}

fun FloatArray.validateMatrix() = this.apply {
    checkMatrixLength()
    normalize()
}
