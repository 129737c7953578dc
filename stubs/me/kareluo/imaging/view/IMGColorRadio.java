// Stand-in for IMGEditor (me.kareluo.imaging, not served by any registry): one colour choice of
// the image editor, a RadioButton.
package me.kareluo.imaging.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

public class IMGColorRadio extends AppCompatRadioButton {
    public IMGColorRadio(Context context) {
        super(context);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
