/*
 * Makes pages of a horizontally paging ViewPager look as if they slide vertically, fading each
 * page as it leaves the centre.
 */
package com.welvarix.php.yahu.ui.widget.verticalviewpager;

import android.view.View;

public class VerticalTransformer implements VerticalViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Alpha is 1 minus the distance from the centre inside (-1, 1), else 0, so positions 0.25
        // and -0.25 both give 0.75.
        page.setAlpha(0 <= position && position <= 1 ? 1 - position : -1 < position && position < 0 ? position + 1 : 0);
        // Cancels the horizontal offset ViewPager gives a page at this position, so it stays in
        // the same column.
        page.setTranslationX(page.getWidth() * -position);
        // Moves the page by whole view heights instead, placing the next page below and the
        // previous one above.
        page.setTranslationY(page.getHeight() * position);
    }
}
