package app.random

import java.util.Random

/**
 * [RandomBase] that takes its [Random] from [implStorage].
 */
public class RandomHolder : RandomBase() {
  private val implStorage = RandomStorage()

  /**
   * This is read from implStorage on every access. Nothing is cached in this class.
   */
  override val random: Random
    get() = implStorage.get()
}
