package app.platform

import app.random.RandomHolder

/**
 * Makes the generator behind the default random source: one per thread.
 */
object DefaultRandomFactory {
  fun create(): kotlin.random.Random = RandomHolder()
}
