package okio

import java.io.IOException

/**
 * A [Sink] which forwards calls to another. Useful for subclassing.
 */
abstract class ForwardingSink(
  /** [Sink] to which this instance is delegating. */
  @get:JvmName("delegate") val delegate: Sink
) : Sink {

  /** Returns [delegate]. */
  fun _deprecated_delegate(): Sink = delegate

  /**
   * Passes source unchanged; subclasses override and call super to keep forwarding.
   */
  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    delegate.write(source, byteCount)
  }

  @Throws(IOException::class)
  override fun flush() {
    delegate.flush()
  }

  override fun timeout(): Timeout = delegate.timeout()

  @Throws(IOException::class)
  override fun close() = delegate.close()

  /**
   * Uses the runtime subclass name, not ForwardingSink.
   */
  override fun toString() = "${javaClass.simpleName}($delegate)"
}
