/*
 * Plays a chat server for tests. before() opens a loopback ServerSocket, and a daemon thread
 * accepts one connection, keeps its SocketFrameWriter and loops in serve() over the frames it
 * reads. A command 5 login is recorded in heard and answered with command 6, then each queued
 * incoming message goes out as command 10. A command 10 chat is recorded and answered with command
 * 100 carrying the same message id. Any other command is only recorded. deliver() and serve() both
 * write through the synchronized send(), so their frames don't interleave; deliver() works only
 * once a client has connected, since writer is set on accept.
 */
package com.sk.weichat.socket

import com.google.protobuf.Descriptors.Descriptor
import com.sk.weichat.socket.msg.AbstractMessage
import com.sk.weichat.socket.msg.AuthMessage
import com.sk.weichat.socket.msg.AuthRespMessage
import com.sk.weichat.socket.msg.MessageHead
import com.sk.weichat.socket.msg.SuccessMessage
import com.sk.weichat.socket.protocol.MessageProBuf
import com.sk.weichat.socket.protocol.ProBufUtils
import com.sk.weichat.socket.protocol.TcpPacket
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.rules.ExternalResource
import com.sk.weichat.bean.message.ChatMessage as SkChatMessage
import com.sk.weichat.socket.msg.ChatMessage as SocketChatMessage

/**
 * A chat server's socket on this machine (the SDK's port, 5666), speaking the SDK's frames and protobuf bodies: it
 * accepts a login ("auth TOKEN USERID" in [heard]) and then delivers [incoming] (and later each one given to
 * [deliver]), and confirms each chat message sent to it ("chat ID to USERID").
 */
class ChatPeer(private val incoming: List<Pair<SkChatMessage, MessageHead>>) : ExternalResource() {
    /**
     * The server thread writes this list and the test thread reads it, so it is a copy-on-write
     * list; entries keep arrival order.
     */
    val heard = CopyOnWriteArrayList<String>()
    private lateinit var server: ServerSocket
    private lateinit var writer: SocketFrameWriter

    override fun before() {
        // A backlog of 1, bound to loopback only: one client, from this machine.
        server = ServerSocket(5666, 1, InetAddress.getByName("127.0.0.1"))
        // runCatching swallows the exception that ends serve(), such as EOF when the client hangs
        // up or the failed accept after after() closes the server, so the daemon thread ends
        // quietly; use closes the accepted socket.
        Thread { runCatching { server.accept().use { writer = SocketFrameWriter(it.getOutputStream()); serve(SocketFrameReader(it.getInputStream())) } } }
            .apply { isDaemon = true }.start()
    }

    override fun after() = server.close()

    /** Delivers [message] on the logged-in socket, as the chat server does while the app is running. */
    fun deliver(message: SkChatMessage, head: MessageHead) =
        send(10, SocketChatMessage.fromSkMessage(message, head), MessageProBuf.ChatMessage.getDescriptor())

    /**
     * Synchronized because deliver() runs on the test thread while serve() answers on the accept
     * thread, and both share one writer.
     */
    @Synchronized
    private fun send(command: Int, body: AbstractMessage, descriptor: Descriptor) =
        writer.writePacket(TcpPacket(command.toShort(), ProBufUtils.encodeMessageBody(body, descriptor, command.toShort(), "", 0)))

    private fun serve(reader: SocketFrameReader) {
        // Decodes a packet's bytes against a protobuf descriptor into the given message class,
        // using the packet's own command.
        fun decode(packet: TcpPacket, descriptor: Descriptor, type: Class<*>) =
            ProBufUtils.decoderMessageBody(packet.bytes, descriptor, type, packet.command, "", 0)
        // Runs until readPacket throws, which is the only way this loop ends.
        while (true) {
            val packet = reader.readPacket()
            when (packet.command.toInt()) {
                5 -> {
                    val auth = decode(packet, MessageProBuf.AuthMessage.getDescriptor(), AuthMessage::class.java) as AuthMessage
                    // Only the sender's part before '/' is kept, so a from of "10011/android" with
                    // token "token-1" is recorded as "auth token-1 10011"; a null from is recorded
                    // as "null".
                    heard += "auth ${auth.token} ${auth.messageHead.from?.substringBefore('/')}"
                    // The auth response with status 1 goes out before any queued chat message.
                    send(6, AuthRespMessage().apply { status = 1; messageHead = MessageHead().apply { messageId = "a1" } },
                        MessageProBuf.AuthRespMessageProBuf.getDescriptor())
                    // The queue is sent after every login, so a second login would send it again.
                    for ((message, head) in incoming) {
                        send(10, SocketChatMessage.fromSkMessage(message, head), MessageProBuf.ChatMessage.getDescriptor())
                    }
                }
                10 -> {
                    val chat = decode(packet, MessageProBuf.ChatMessage.getDescriptor(), SocketChatMessage::class.java) as SocketChatMessage
                    heard += "chat ${chat.messageHead.messageId} to ${chat.messageHead.to}"
                    // The receipt carries the received chat's own message id.
                    send(100, SuccessMessage().apply { messageHead = MessageHead().apply { messageId = chat.messageHead.messageId } },
                        MessageProBuf.CommonSuccessProBuf.getDescriptor())
                }
                else -> heard += "command ${packet.command}"
            }
        }
    }
}
