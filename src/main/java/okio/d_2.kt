/*
 * Source interface that is also a ReadableByteChannel. Its members return Long, ByteArray,
 * Boolean, String, Byte, Short, Int, ByteString, InputStream or Buffer values, or nothing. Every
 * member except b, H0, peek and r declares IOException.
 */
package okio

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import un.Options

interface d_2 : Source, ReadableByteChannel {

    @Throws(IOException::class)
    fun A(): Long
    @Throws(IOException::class)
    fun B(): ByteArray
    @Throws(IOException::class)
    fun B0(byteCount: Long)
    @Throws(IOException::class)
    fun C(): Boolean
    @Throws(IOException::class)
    fun G0(): Long
    @Throws(IOException::class)
    fun H(sink: Buffer, byteCount: Long)
    /**
     * This is the only member typed for the java.io stream API, returning an InputStream.
     */
    fun H0(): InputStream
    @Throws(IOException::class)
    fun K(bytes: ByteString): Long
    @Throws(IOException::class)
    fun M(): Long
    @Throws(IOException::class)
    fun N(byteCount: Long): String
    @Throws(IOException::class)
    fun S(offset: Long, bytes: ByteString): Boolean
    @Throws(IOException::class)
    fun U(charset: Charset): String
    @Throws(IOException::class)
    fun V(): Byte
    @Throws(IOException::class)
    fun a0(sink: ByteArray)
    /**
     * b() and r() are both declared to return Buffer, matching the Buffer accessor c_2.b().
     */
    fun b(): Buffer
    @Throws(IOException::class)
    fun e0(): ByteString
    @Throws(IOException::class)
    fun f0(options: Options): Int
    @Throws(IOException::class)
    fun g0(byteCount: Long)
    @Throws(IOException::class)
    fun l(byteCount: Long): Boolean
    @Throws(IOException::class)
    fun m0(): String
    @Throws(IOException::class)
    fun n0(byteCount: Long): ByteArray
    /**
     * peek is the only member returning d_2 itself. Like b, r and H0, it declares no IOException.
     */
    fun peek(): d_2
    fun r(): Buffer
    @Throws(IOException::class)
    fun s0(sink: Sink): Long
    @Throws(IOException::class)
    fun u(byteCount: Long): ByteString
    @Throws(IOException::class)
    fun v0(): Short
    @Throws(IOException::class)
    fun x(): Int

}
