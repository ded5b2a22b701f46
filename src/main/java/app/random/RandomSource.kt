/*
 * Abstract int source whose companion Default is itself a serializable instance that delegates to
 * a platform-created random.
 */
package app.random

import app.platform.DefaultRandomFactory
import java.io.Serializable

public abstract class RandomSource {

  public abstract fun nextInt(): Int

  public companion object Default : RandomSource(), Serializable {
    private val defaultRandom = DefaultRandomFactory.create()

    override fun nextInt(): Int = defaultRandom.nextInt()
  }
}
