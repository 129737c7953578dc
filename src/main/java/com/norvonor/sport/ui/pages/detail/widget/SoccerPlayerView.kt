/*
 * Draws one player marker: a background image with the shirt number over it and a shortened name
 * below. The owner sets the image, number and name, and each setter triggers a redraw. onMeasure
 * asks for a fixed dp-based size, which onDraw then divides between the image area and the name
 * line.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvonor.runtime.R
import com.norvonor.runtime.utils.dpToPx

class SoccerPlayerView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {
    private var backgroundImage: Drawable? = null
    private var playerNumber: String = ""
    private var playerName: String = ""
    /**
     * Base size for the image; the width adds padding on both sides, and the height adds
     * bottomPadding plus 20dp for the name line.
     */
    private var iconSize = 35.dpToPx()
    private val bottomPadding = 5.dpToPx()
    private val padding = 4.dpToPx()
    private val numberPaint = Paint().apply {
        isAntiAlias = true
        textSize = 16.dpToPx().toFloat()
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.pingfang_semibold)
    }
    private val namePaint = Paint().apply {
        isAntiAlias = true
        textSize = 12.dpToPx().toFloat()
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.pingfang_thin)
    }
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundImage?.apply {
            // The image is inset by padding on three sides and leaves bottomPadding plus 20dp free
            // at the bottom; at the requested 43dp by 60dp, that makes a 35dp by 31dp box.
            setBounds(padding, padding, width - padding, height - bottomPadding - 20.dpToPx())
            draw(canvas)
        }
        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()
        // Adding half of ascent (negative) plus descent moves the baseline so the middle of the
        // digits sits on cy.
        canvas.drawText(playerNumber, cx, cy + ((numberPaint.descent() + numberPaint.ascent()) / 2), numberPaint)

        // A vertical offset: at a 60dp height the name line starts at 45dp, and adding half the
        // text height puts its baseline below that.
        val nameXPadding = (height / 2 + bottomPadding + 10.dpToPx()).toFloat()
        val nameYPadding = (namePaint.descent() - namePaint.ascent()) / 2

        canvas.drawText(
            if(playerName.length > 4) playerName.substring(0, 4) else  playerName,
            cx,
            nameXPadding + nameYPadding,
            namePaint
        )
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // resolveSize keeps the wanted size under UNSPECIFIED, caps it at the spec size under
        // AT_MOST, and uses the spec size under EXACTLY.
        val measuredWidth = resolveSize(iconSize + (padding * 2), widthMeasureSpec)
        val measuredHeight = resolveSize(iconSize + bottomPadding + 20.dpToPx(), heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setBackgroundImage(drawable: Drawable) {
        backgroundImage = drawable
        invalidate()
    }

    fun setPlayerName(name: String) {
        playerName = name
        invalidate()
    }

    fun setPlayerNumber(number: String) {
        playerNumber = number
        invalidate()
    }
}
