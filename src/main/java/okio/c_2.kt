/*
 * Buffered-sink interface that is also a WritableByteChannel. Most members return c_2 itself, so
 * calls can be chained. DeflaterSink writes compressed bytes directly into the Buffer returned by
 * b() and calls L() after each chunk it adds.
 */
package okio

import java.io.IOException
import java.nio.channels.WritableByteChannel

interface c_2 : Sink, WritableByteChannel {

    @Throws(IOException::class)
    fun D(value: Int): c_2

    @Throws(IOException::class)
    fun F0(value: Long): c_2

    @Throws(IOException::class)
    fun L(): c_2

    @Throws(IOException::class)
    fun P(string: String): c_2

    @Throws(IOException::class)
    fun Z(source: ByteArray, offset: Int, byteCount: Int): c_2

    /**
     * This is the only member that returns a Buffer. DeflaterSink updates that Buffer's segment
     * limits and size by hand.
     */
    fun b(): Buffer

    @Throws(IOException::class)
    fun b0(source: Source): Long

    @Throws(IOException::class)
    fun c0(value: Long): c_2

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    fun i(): c_2

    @Throws(IOException::class)
    fun j(value: Int): c_2

    @Throws(IOException::class)
    fun o0(source: ByteArray): c_2

    @Throws(IOException::class)
    fun r0(byteString: ByteString): c_2

    @Throws(IOException::class)
    fun y(value: Int): c_2

}
