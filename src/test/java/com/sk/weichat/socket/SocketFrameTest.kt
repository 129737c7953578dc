/*
 * Writes frames through SocketFrameWriter into a byte buffer and reads them back through
 * SocketFrameReader. The first test checks command, sync sequence and body, and that a null body
 * reads back empty. Running out of bytes ends in EOFException. The second test checks that bytes
 * the reader refuses raise IOException.
 */
package com.sk.weichat.socket

import android.app.Application
import com.sk.weichat.socket.protocol.TcpPacket
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocketFrameTest {

    @Test
    fun framesWrittenToTheSocketAreReadBackWhole() {
        val out = ByteArrayOutputStream()
        val writer = SocketFrameWriter(out)
        // A sync sequence of 7 checks that setSynSeq survives the round trip.
        val chat = TcpPacket(10.toShort(), byteArrayOf(1, 2, 3)).apply { setSynSeq(7) }
        writer.writePacket(chat)
        // A null body is written, and it reads back as zero bytes, not null.
        writer.writePacket(TcpPacket(99.toShort(), null))

        val reader = SocketFrameReader(ByteArrayInputStream(out.toByteArray()))
        val first = reader.readPacket()
        assertEquals(10.toShort(), first.command)
        assertEquals(7, first.synSeq)
        assertArrayEquals(byteArrayOf(1, 2, 3), first.bytes)
        val ping = reader.readPacket()
        assertEquals(99.toShort(), ping.command)
        assertEquals(0, ping.bytes.size)
        // After two frames the buffer is exhausted, so a third read reports EOF.
        assertThrows(EOFException::class.java) { reader.readPacket() }
    }

    @Test
    fun aFrameOfAnotherProtocolVersionIsRefused() {
        // The reader must refuse these eight bytes with an IOException rather than return a
        // packet.
        val reader = SocketFrameReader(ByteArrayInputStream(byteArrayOf(2, 0, 0, 10, 0, 0, 0, 0)))
        assertThrows(IOException::class.java) { reader.readPacket() }
    }
}
