package app.random

import java.util.Random

/**
 * A [kotlin.random.Random] that draws its values from a [java.util.Random].
 */
abstract class RandomBase : kotlin.random.Random() {
  abstract val random: Random

  // The upper bitCount bits of the next int; 0 when bitCount is 0.
  override fun nextBits(bitCount: Int): Int =
    (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

  override fun nextInt(): Int = random.nextInt()
}
