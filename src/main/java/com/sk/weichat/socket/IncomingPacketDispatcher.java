/*
 * Maps a TcpPacket's command to one Callback method, so the connection code handles each packet
 * kind in its own method. Any command not listed goes to onUnknownPacket.
 */
package com.sk.weichat.socket;

import com.sk.weichat.socket.protocol.TcpPacket;

class IncomingPacketDispatcher {
    private final Callback callback;

    public IncomingPacketDispatcher(Callback callback) {
        this.callback = callback;
    }

    public void dispatch(TcpPacket packet) {
        // A null packet reaches onUnknownPacket only when a callback exists; a non-null packet
        // calls the callback without a check, so the callback must be non-null.
        if (packet == null) {
            if (callback != null) {
                callback.onUnknownPacket(null);
            }
            return;
        }

        // 根据包的命令字分发到对应回调
        switch (packet.getCommand()) {
            // Commands 6 and -3 both go to onAuthPacket.
            case 6:
            case -3:
                callback.onAuthPacket(packet);
                break;
            case 10:
                callback.onChatPacket(packet);
                break;
            case 15:
                callback.onBatchJoinGroupRespPacket(packet);
                break;
            case -1:
                callback.onErrorPacket(packet);
                break;
            case 99:
                callback.onPingPacket(packet);
                break;
            case 100:
                callback.onSuccessPacket(packet);
                break;
            default:
                callback.onUnknownPacket(packet);
                break;
        }
    }

    public interface Callback {
        void onAuthPacket(TcpPacket packet);

        void onChatPacket(TcpPacket packet);

        void onBatchJoinGroupRespPacket(TcpPacket packet);

        void onErrorPacket(TcpPacket packet);

        void onPingPacket(TcpPacket packet);

        void onSuccessPacket(TcpPacket packet);

        void onUnknownPacket(TcpPacket packet);
    }
}
