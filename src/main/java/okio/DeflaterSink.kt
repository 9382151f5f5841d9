package okio

import java.io.IOException
import java.util.zip.Deflater
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement
import un.SegmentPool

/**
 * A sink that uses DEFLATE to compress written data to another sink.
 *
 * Be sure to call [close] to complete the compressed data.
 *
 * @param sink the destination to write compressed bytes to.
 * @param deflater the compressor to compress bytes with.
 */
class DeflaterSink(
    sink: Sink,
    val deflater: Deflater
) : Sink {

  val sink: c_2 = k_2.c(sink)

  var closed: Boolean = false

  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    // Runs before source is touched, so if it throws, source is left unchanged.
    k_2.e(source.size, 0, byteCount)
    var remaining = byteCount
    while (remaining > 0) {
      // Share bytes from the head segment of 'source' with the deflater.
      val head = source.head!!
      // Capped at the head segment's readable bytes, e.g. 10000 remaining with 8192 in head
      // deflates 8192 this pass.
      val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
      // The deflater keeps a reference to head.data, so all input must be consumed before head can
      // be recycled below.
      deflater.setInput(head.data, head.pos, toDeflate)

      // Deflate those bytes into sink.
      deflate(false)

      // Mark the bytes as consumed.
      source.size -= toDeflate.toLong()
      head.pos += toDeflate
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }

      remaining -= toDeflate.toLong()
    }
  }

  @IgnoreJRERequirement @Throws(IOException::class)
  fun deflate(syncFlush: Boolean) {
    val buffer = sink.b()
    while (true) {
      // Guarantees at least one free byte, so deflate never gets a zero-length output range.
      val s = buffer.writableSegment(1)

      val deflated = if (syncFlush) {
        deflater.deflate(s.data, s.limit, 8192 - s.limit, Deflater.SYNC_FLUSH)
      } else {
        deflater.deflate(s.data, s.limit, 8192 - s.limit)
      }

      if (deflated > 0) {
        s.limit += deflated
        buffer.size += deflated.toLong()
        sink.L()
      } else if (deflater.needsInput()) {
        if (s.pos == s.limit) {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          buffer.head = s.pop()
          SegmentPool.recycle(s)
        }
        return
      }
    }
  }

  @Throws(IOException::class)
  override fun flush() {
    // SYNC_FLUSH pushes pending compressed bytes into the buffer before the sink is flushed.
    deflate(true)
    sink.flush()
  }

  @Throws(IOException::class)
  override fun close() {
    // A repeated close does nothing.
    if (closed) return

    // Emit deflated data to the underlying sink. If this fails, we still need
    // to close the deflater and the sink; otherwise we risk leaking resources.
    var thrown: Throwable? = null
    try {
      // finish must come first so that deflate writes the end of the stream.
      deflater.finish()
      deflate(false)
    } catch (e: Throwable) {
      thrown = e
    }

    try {
      deflater.end()
    } catch (e: Throwable) {
      if (thrown == null) thrown = e
    }

    try {
      sink.close()
    } catch (e: Throwable) {
      if (thrown == null) thrown = e
    }

    // Set even on failure, so a later close never ends the deflater or closes the sink twice.
    closed = true

    // Only the first failure is rethrown; later ones are dropped.
    if (thrown != null) throw thrown
  }

  override fun timeout(): Timeout = sink.timeout()

  override fun toString() = "DeflaterSink($sink)"
}
