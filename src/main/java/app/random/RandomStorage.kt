package app.random

import java.util.Random

/**
 * One [Random] per thread, created on the thread's first read.
 */
class RandomStorage : ThreadLocal<Random>() {
  override fun initialValue(): Random = Random()
}
