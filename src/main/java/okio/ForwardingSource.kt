package okio

import java.io.IOException

/**
 * A [Source] which forwards calls to another. Useful for subclassing.
 */
abstract class ForwardingSource(
  /** [Source] to which this instance is delegating. */
  @get:JvmName("delegate") val delegate: Source
) : Source {

  /** Returns [delegate]. */
  fun _deprecated_delegate(): Source = delegate

  /**
   * Returns delegate's count unchanged, including -1 once it is exhausted.
   */
  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long) = delegate.read(sink, byteCount)

  override fun timeout(): Timeout = delegate.timeout()

  /**
   * Closing this closes delegate too.
   */
  @Throws(IOException::class)
  override fun close() = delegate.close()

  override fun toString() = "${javaClass.simpleName}($delegate)"
}
