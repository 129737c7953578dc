/*
 * Holds one falling red packet: its scaled bitmap, size, position, fall speed and angles. The
 * constructor picks a random scale and start point, containsPoint tests taps against the packet's
 * box, and recycleBitmap frees the scaled image.
 */
package com.welvarix.php.yahu.ui.module.redpacket.model;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Random;

/**
 * 红包类
 */
public class RedPacket {
    public Bitmap image; // 红包图片资源
    public int packetWidth; // 红包图片宽度
    public int packetHeight; // 红包图片高度
    public float positionX, positionY; // 红包位置
    public float fallSpeed; // 自由落体速度
    public float rotation;// 红包旋转角度
    public float tilt; // 红包倾斜角度

    public RedPacket(Context context, Bitmap image, int speed, float scaleMax, float scaleMin, int specifiedWidth) {
        // Math.random returns 0 up to below 1. With scaleMin 0.5 and scaleMax 1.0, a draw of 0.3
        // falls back to 1.0, so scaleMax comes up more often than other scales.
        double scale = Math.random();
        // 随机缩放率，超出scaleMin~scaleMax范围时取scaleMax
        if (scale < scaleMin || scale > scaleMax) {
            scale = scaleMax;
        }
        packetWidth = (int) (image.getWidth() * scale);
        // Height keeps the source aspect ratio in integer math: a 200x300 image at scale 0.5 gives
        // width 100 and height 100*300/200 = 150.
        packetHeight = packetWidth * image.getHeight() / image.getWidth();
        int viewWidth;
        if (specifiedWidth == 0) {
            // 从资源信息中获取设备的宽度信息
            viewWidth = context.getResources().getDisplayMetrics().widthPixels;
        } else {
            // 使用指定的宽度
            viewWidth = specifiedWidth;
        }
        // 通过缩放率算得Bitmap的新宽高，并依据此新宽高重新创建Bitmap
        Bitmap packetImage = Bitmap.createScaledBitmap(image, packetWidth, packetHeight, true);
        // The caller's bitmap is recycled here, so it must not be drawn or reused afterwards.
        image.recycle();
        this.image = packetImage;
        // 生成随机横轴位置，减去packetWidth可以防止生成超界的position
        int randX = new Random().nextInt(viewWidth) - packetWidth;
        if (randX > 0) {
            positionX = randX;
        } else {
            positionX = 0;
        }
        positionY = -packetHeight; // 使红包初始位置位于屏幕顶部之外
        fallSpeed = speed + (float) Math.random() * 1000; // 基础速度加上0~1000的随机增量
        rotation = ((float) Math.random() * 180) - 90; // 随机生成-90~90度的角度
        tilt = ((float) Math.random() * 90) - 45; // 随机生成-45~45度的倾斜角
    }

    /**
     * 点击判定
     *
     * @param x x轴
     * @param y y轴
     * @return 是否在红包内
     */
    public boolean containsPoint(float x, float y) {
        // Taps up to 50 pixels outside the image on any side still count as hits.
        return (positionX - 50 < x) && (positionX + 50 + packetWidth > x) && (positionY - 50 < y) && (positionY + 50 + packetHeight > y);
    }

    /**
     * 回收内存
     */
    public void recycleBitmap() {
        if (image != null && !image.isRecycled()) {
            image.recycle();
        }
    }
}
