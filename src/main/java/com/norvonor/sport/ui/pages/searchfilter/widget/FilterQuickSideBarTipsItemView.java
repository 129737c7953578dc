/*
 * Draws a single index tip. The view clips itself to a rounded rectangle with one square corner,
 * paints a background bitmap inside it, and draws the current text on top. onMeasure stores the
 * size and a corner radius of half the width. setText measures the text against that stored size
 * to place it, so its position is correct only after a measure pass. Empty or null text draws
 * nothing.
 */
package com.norvonor.sport.ui.pages.searchfilter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvonor.sport.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FilterQuickSideBarTipsItemView extends View {
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();
    public Paint textPaint;
    public int viewWidth;
    public int viewHeight;
    public int cornerRadius;
    public String text = "";
    public int textX;
    public int textY;
    public float textSize;



    public FilterQuickSideBarTipsItemView(Context context) {
        this(context, null);
    }

    public FilterQuickSideBarTipsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterQuickSideBarTipsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    public final void initAttributes(Context context, AttributeSet attrs) {
        int sidebarTextColor = ContextCompat.getColor(getContext(), android.R.color.black);
        int textFillColor = ContextCompat.getColor(getContext(), android.R.color.darker_gray);
        // Base text size, replaced by sidebarTextSize when the layout sets it. onDraw always
        // leaves textPaint back at this size.
        textSize = context.getResources().getDimension(R.dimen.sp_10);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.QuickSideBarView);
            sidebarTextColor = a.getColor(R.styleable.QuickSideBarView_sidebarTextColor, sidebarTextColor);
            textSize = a.getDimension(R.styleable.QuickSideBarView_sidebarTextSize, textSize);
            a.recycle();
        }

        Paint fillCirclePaint = new Paint(1);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        textPaint = new Paint(1);
        fillCirclePaint.setColor(textFillColor);
        textPaint.setColor(sidebarTextColor);
        textPaint.setTextSize(textSize);
    }

    public boolean isRtl() {
        return getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text)) return;
        canvas.drawColor(ContextCompat.getColor(getContext(),android.R.color.transparent));//清空
        rect.set(0.0f, 0.0f, viewWidth, viewHeight);
        float[] radii;
        // 仅绘制一个方向的圆角
        if (isRtl()) {
            radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f};
        } else {
            radii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, cornerRadius, cornerRadius};
        }

        clipPath.reset();
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        // The clip is applied before the bitmap so the bitmap's corners are cut to the rounded
        // shape.
        canvas.clipPath(clipPath);


        Bitmap  bitmap = BitmapFactory.decodeResource(this.getResources(),R.mipmap.bg_scroll_index_selected);
        // Drawn at the origin with an identity matrix, so it is not scaled to the view.
        canvas.drawBitmap(bitmap,new Matrix(),new Paint());
        // Text made only of characters in the CJK range U+4E00 to U+9FA5 is drawn at sp_24, 4dp
        // left of and 3dp below the stored spot. Any other text keeps the base size and is shifted
        // 9dp left and 1dp down. The stored spot was measured by setText at the base size in both
        // cases.
        if(text.matches("[\\u4E00-\\u9FA5]+")){
            textPaint.setTextSize(getContext().getResources().getDimension(R.dimen.sp_24));
            canvas.drawText(text, textX - UIUtil.dip2px(getContext(),4.0), textY + UIUtil.dip2px(getContext(),3.0), textPaint);
            // Restored so the next setText still measures at the base size.
            textPaint.setTextSize(textSize);
        }else {
            textPaint.setTextSize(textSize);
            canvas.drawText(text, textX - UIUtil.dip2px(getContext(),9.0), textY + UIUtil.dip2px(getContext(),1.0), textPaint);
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // For example, a 60px-wide view gets a corner radius of 30.
        cornerRadius = (int) ((double) viewWidth * 0.5);
    }

    /**
     * 设置文字
     */
    public void setText(String text) {
        this.text = text;
        Rect rect = new Rect();
        textPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        // Centers the text horizontally and puts the baseline one text height above the bottom.
        // For example, a 60x60 view with 20x14 text bounds gives textX 20 and textY 46. Before the
        // first measure, both sizes are 0.
        this.textX = (int) ((viewWidth- rect.width()) * 0.5);
        this.textY  = viewHeight - rect.height();
        this.invalidate();
    }

}
