/*
 * Encodes one TcpPacket and writes and flushes it to the stream in one call, holding no state
 * beyond the stream and doing no locking of its own.
 */
package com.sk.weichat.socket;

import com.sk.weichat.socket.protocol.TcpPacket;
import com.sk.weichat.socket.protocol.TcpServerEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 连接写入原语。负责将单个 TcpPacket 编码并写入 OutputStream。
 */
class SocketFrameWriter {

    private final OutputStream outputStream;

    /**
     * 绑定输出流。
     */
    public SocketFrameWriter(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /**
     * 将单个包编码并写入输出流。
     */
    public void writePacket(TcpPacket packet) throws IOException {
        ByteBuffer buffer = TcpServerEncoder.encode(packet);
        // 通过 Buffer 调用 flip，避免依赖 ByteBuffer 的协变重载
        ((Buffer) buffer).flip();
        outputStream.write(buffer.array(), buffer.position(), buffer.remaining());
        // Flushing after each packet pushes it out now rather than leaving it in a buffered
        // stream.
        outputStream.flush();
    }
}
