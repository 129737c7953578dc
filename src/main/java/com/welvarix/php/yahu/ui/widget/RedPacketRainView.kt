/*
 * startRain posts its work until after layout, fills the list with PACKET_COUNT packets and runs
 * an endless ValueAnimator used only as a frame clock. On each frame, onFrame advances packets by
 * real elapsed time and replaces those below the bottom edge. onDraw then paints each packet
 * rotated about its centre. A tap replaces the hit packet and reports it. stopRainNow, also run on
 * detach, cancels the animator, recycles every bitmap and empties the list.
 */
package com.welvarix.php.yahu.ui.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.welvarix.php.yahu.ui.module.redpacket.model.RedPacket
import com.welvarix.yahu.R

/**
 * Red packets falling over the screen; a tap on one takes it out of the rain and reports it.
 */
class RedPacketRainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface OnRedPacketClickListener {
        fun onRedPacketClickListener(packet: RedPacket)
    }

    /**
     * Read and written by onFrame, onDraw and onTouchEvent; replacements keep their index, so the
     * size stays at PACKET_COUNT while raining.
     */
    private val packets = ArrayList<RedPacket>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val matrix = Matrix()
    private var listener: OnRedPacketClickListener? = null
    private var animator: ValueAnimator? = null
    /**
     * Wall-clock time of the previous frame; packet speeds are per second, so motion follows real
     * time even when frames are dropped.
     */
    private var lastFrameTime = 0L

    fun setOnRedPacketClickListener(listener: OnRedPacketClickListener?) {
        this.listener = listener
    }

    fun startRain() {
        // Stopping first keeps a second call from leaving two animators running or doubling the
        // packets.
        stopRainNow()
        // The packets need the view width, so the rain starts once the view is laid out.
        post {
            repeat(PACKET_COUNT) { packets.add(newPacket()) }
            lastFrameTime = System.currentTimeMillis()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000
                // The animated value is never read; the infinite repeat only keeps the update
                // listener firing once per frame.
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { onFrame() }
                start()
            }
        }
    }

    fun stopRainNow() {
        animator?.cancel()
        animator = null
        packets.forEach { it.recycleBitmap() }
        packets.clear()
        invalidate()
    }

    private fun newPacket(): RedPacket {
        // Each packet decodes its own bitmap, because each packet's bitmap is recycled on its own.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_redpacket)
        return RedPacket(context, bitmap, BASE_SPEED, 1.0f, 0.5f, width)
    }

    private fun onFrame() {
        val now = System.currentTimeMillis()
        // A 16 ms gap gives 0.016 s, so a fallSpeed of 500 moves the packet 8px down.
        val seconds = (now - lastFrameTime) / 1000f
        lastFrameTime = now
        for (i in packets.indices) {
            val packet = packets[i]
            packet.positionY += packet.fallSpeed * seconds
            packet.rotation += packet.tilt * seconds
            // A packet is replaced in the same slot once its top passes the view's bottom edge.
            if (packet.positionY > height) {
                packet.recycleBitmap()
                packets[i] = newPacket()
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (packet in packets) {
            // Packets without a bitmap, or whose bitmap is already recycled, are skipped instead
            // of drawn.
            val image = packet.image ?: continue
            if (image.isRecycled) continue
            // Moves the bitmap's centre to the origin, rotates, then moves it back to
            // positionX/positionY plus half its size, so it spins about its own centre.
            matrix.setTranslate(-packet.packetWidth / 2f, -packet.packetHeight / 2f)
            matrix.postRotate(packet.rotation)
            matrix.postTranslate(packet.positionX + packet.packetWidth / 2f, packet.positionY + packet.packetHeight / 2f)
            canvas.drawBitmap(image, matrix, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Searched from the end because later packets are drawn on top, so the topmost packet
            // under the finger wins.
            for (i in packets.indices.reversed()) {
                val packet = packets[i]
                if (packet.containsPoint(event.x, event.y)) {
                    // The hit packet is swapped out before the listener runs, and its bitmap is
                    // recycled only after the listener returns.
                    packets[i] = newPacket()
                    listener?.onRedPacketClickListener(packet)
                    packet.recycleBitmap()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        stopRainNow()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PACKET_COUNT = 10
        const val BASE_SPEED = 500
    }
}
