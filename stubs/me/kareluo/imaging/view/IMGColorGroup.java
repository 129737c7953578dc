// Stand-in for IMGEditor (me.kareluo.imaging, not served by any registry): the image editor's row
// of colour choices, a RadioGroup (one colour checked at a time).
package me.kareluo.imaging.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class IMGColorGroup extends RadioGroup {
    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
