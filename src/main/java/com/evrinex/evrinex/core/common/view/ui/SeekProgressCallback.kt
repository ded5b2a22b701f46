/*
 * Adapts a position and progress callback to the binding's indicator, passing both values
 * unchanged to setScrollProgress.
 */
package com.evrinex.evrinex.core.common.view.ui

import app.binding.ProgressBinding

class SeekProgressCallback(private val binding: ProgressBinding) : (Int, Float) -> Unit {
    override fun invoke(position: Int, progress: Float) {
        binding.indicator.setScrollProgress(position, progress)
    }
}
