/*
 * Edit text that sends backspace presses to an optional listener. Each input connection it gives
 * the keyboard is wrapped in ZanyInputConnection. A one-character backspace request is turned into
 * DEL key-down and key-up events. sendKeyEvent gives the key-down to delKeyEventListener when one
 * is set, instead of passing it on. The wrapper is an inner class, so it reads the listener field
 * on every call, and a listener set after the keyboard connects still takes effect.
 */
package com.norvonor.runtime.widget.password.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 名称: ImeDelBugFixedEditText
 * 描述: 键盘删除事件监听的修复edittext
 */
@SuppressWarnings({"WeakerAccess", "DefaultLocale", "unused"})
public class ImeDelBugFixedEditText extends AppCompatEditText {

	// When null, every delete event goes to the wrapped connection unchanged.
	public OnDelKeyEventListener delKeyEventListener;

	public ImeDelBugFixedEditText(Context context) {super(context);}

	public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {super(context, attrs);}

	public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
	}

	public void setDelKeyEventListener(OnDelKeyEventListener onDelKeyEventListener) {
		this.delKeyEventListener = onDelKeyEventListener;
	}

	public interface OnDelKeyEventListener {
		void onDeleteClick();
	}

	public class ZanyInputConnection extends InputConnectionWrapper {

		public ZanyInputConnection(InputConnection target, boolean mutable) {
			super(target, mutable);
		}

		@Override
		public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // 单字符退格转成删除键事件，以便走下面的监听
            if (beforeLength == 1 && afterLength == 0) {
                boolean result = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                // The up event is sent only if the down event returned true.
                return result && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
		}

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && delKeyEventListener != null) {
                delKeyEventListener.onDeleteClick();
                // Returning true without calling super keeps the DEL down event from the wrapped
                // connection, so the listener alone decides what a backspace does; the matching up
                // event still passes through.
                return true;
            }
            return super.sendKeyEvent(event);
        }
	}

}
