package time

object TimeMeasure {
    fun measureDuration(code: () -> Unit): Double = org.koin.core.time.measureDuration(code)
}
