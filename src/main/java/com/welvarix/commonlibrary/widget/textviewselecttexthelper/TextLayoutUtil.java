/*
 * Maps touch coordinates inside a TextView to character offsets in its Layout, and adds small
 * density and screen-width helpers. getOffsetAtPoint refines a raw hit test using the previous
 * offset and isLineBoundary, so that a drag near a line wrap, or near the edge of the next line,
 * snaps to a predictable offset. getLeftOffsetAtPoint returns the offset of the character the
 * touch lies over. Both offset methods return -1 when the view has no Layout yet.
 */
package com.welvarix.commonlibrary.widget.textviewselecttexthelper;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

public class TextLayoutUtil {
    /**
     * dp转px
     *
     * @param context 上下文对象
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value for non-negative input: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px instead of 27.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取指定坐标处的字符偏移量
     *
     * @param textView   文本视图
     * @param x          X 坐标
     * @param y          Y 坐标
     * @param lastOffset 上一个字符偏移量
     * @return 指定坐标处的字符偏移量
     */
    public static int getOffsetAtPoint(TextView textView, int x, int y, int lastOffset) {
        final Layout layout = textView.getLayout();
        if (layout == null) {
            return -1;
        }
        int line = layout.getLineForVertical(y);
        int offset = lastOffset;
        // When the previous offset is the first character of a wrapped line, it also marks the end
        // of the line above. A finger right of the point halfway between the preceding character's
        // x and the touched line's right edge steps back one, so the caret stays at the end of the
        // upper line.
        if (isLineBoundary(layout, offset)) {
            int primaryHorizontal = (int) layout.getPrimaryHorizontal(offset - 1);
            int lineRight = (int) layout.getLineRight(line);
            int middleX = lineRight - (lineRight - primaryHorizontal) / 2;
            if (x > middleX) {
                offset -= 1;
            }
        }

        int currentLine = layout.getLineForOffset(offset);
        int nearbyLine = line;
        int lineTop = layout.getLineTop(currentLine);
        int lineBottom = layout.getLineBottom(currentLine);
        int verticalOffset = (lineBottom - lineTop) / 2;
        //我们通过手指是否在本行的边界中心位置来判断准备修正为哪一行。
        //nearbyLine == currentLine 表示我们当前处理的就是手指所在的本行，并未涉及行的切换，不再去进行像素的比较
        if (nearbyLine == currentLine + 1 && y - lineBottom < verticalOffset) {
            nearbyLine = currentLine;
        } else if (nearbyLine == currentLine - 1 && lineTop - y < verticalOffset) {
            nearbyLine = currentLine;
        }
        int computeLastOffset = layout.getOffsetForHorizontal(nearbyLine, x);
        // This mirrors the earlier check. If the next character starts a new line, a finger right
        // of the midpoint moves the result one forward, to the line's end. Example: hit character
        // at x 300 and line right 400 give a midpoint of 350, so x = 360 returns offset + 1.
        if (computeLastOffset < textView.getText().length() - 1 && isLineBoundary(layout, computeLastOffset + 1)) {
            int primaryHorizontal = (int) layout.getPrimaryHorizontal(computeLastOffset);
            int lineRight = (int) layout.getLineRight(nearbyLine);
            int middleX = lineRight - (lineRight - primaryHorizontal) / 2;
            if (x > middleX) {
                computeLastOffset += 1;
            }
        }
        return computeLastOffset;
    }

    /**
     * 判断该偏移量是否为新一行的第一个字符
     */
    public static boolean isLineBoundary(Layout layout, int offset) {
        // Offset 0 and below return false because there is no previous character. Otherwise the
        // result is true only when the previous character lies exactly one line above.
        if (offset > 0) {
            int thisLine = layout.getLineForOffset(offset);
            int previousLine = layout.getLineForOffset(offset - 1);
            return thisLine == previousLine + 1;
        }

        return false;
    }

    /**
     * 获取指定坐标处的偏移字符偏移量
     *
     * @param textView 文本视图
     * @param x        X 坐标
     * @param y        Y 坐标
     * @return 指定坐标处的左侧字符偏移量
     */
    public static int getLeftOffsetAtPoint(TextView textView, int x, int y) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            int primaryHorizontal = (int) layout.getPrimaryHorizontal(offset);
            // getOffsetForHorizontal returns the nearest boundary, which may lie right of x. In
            // that case the method steps to the offset on its left, so the result is the character
            // under the finger.
            if (primaryHorizontal > x) {
                return layout.getOffsetToLeftOf(offset);
            } else {
                return offset;
            }
        }
        return -1;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文对象
     * @return 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
