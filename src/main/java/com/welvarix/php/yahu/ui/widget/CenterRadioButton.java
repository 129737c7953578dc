/*
 * Centers a radio button's text, together with its left compound drawable if there is one, by
 * resetting the padding on every draw before the normal drawing runs.
 */
package com.welvarix.php.yahu.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

@SuppressLint("AppCompatCustomView")
public class CenterRadioButton extends RadioButton {

	private static final int DRAWABLE_LEFT = 0;
	private static final int DRAWABLE_TOP = 1;
	private static final int DRAWABLE_RIGHT = 2;
	private static final int DRAWABLE_BOTTOM = 3;

	public CenterRadioButton(Context context) {
		super(context);
	}

	public CenterRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CenterRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Only the left drawable slot, index 0 of getCompoundDrawables, is taken into account.
		Drawable drawableLeft = getCompoundDrawables()[DRAWABLE_LEFT];

		Paint paint = getPaint();
		String buttonText = getText().toString();
		float textWidth = paint.measureText(buttonText);
		if (drawableLeft != null) {
			float drawableWidth = drawableLeft.getIntrinsicWidth();
			float textMarginWidth = drawableWidth + getCompoundDrawablePadding();
			textWidth = textWidth + textMarginWidth;
			// Example: width 300, text 100, drawable 24 and gap 8 give content 132; a right
			// padding of 168 fits the text area to the content, and the translate of 84 moves both
			// to the middle.
			setPadding(0, 0, (int) (getWidth() - textWidth), 0);
			canvas.translate((getWidth() - textWidth) / 2, 0);
		} else {
			// Without a drawable the side paddings are equal, e.g. (300 - 100) / 2 = 100 each for
			// 100-pixel text.
			int paddingWidth = (int) ((getWidth() - textWidth) / 2);
			setPadding(paddingWidth, 0, paddingWidth, 0);
		}
		super.onDraw(canvas);
	}

}
