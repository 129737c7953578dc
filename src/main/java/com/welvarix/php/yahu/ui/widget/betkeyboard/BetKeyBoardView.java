package com.welvarix.php.yahu.ui.widget.betkeyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The bet amount keypad that {@link KeyboardUtil} drives: a KeyboardView that also holds whether
 * its confirm key is enabled (KeyboardUtil passes the confirm key on only while it is).
 */
public class BetKeyBoardView extends KeyboardView {

    private boolean betConfirmKeyStatus;

    public BetKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getBetConfirmKeyStatus() {
        return betConfirmKeyStatus;
    }

    public void setBetConfirmKeyStatus(boolean status) {
        betConfirmKeyStatus = status;
        invalidateAllKeys();
    }
}
