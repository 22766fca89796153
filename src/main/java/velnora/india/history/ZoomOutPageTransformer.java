/*
 * Animates a zoom-out page transition. Pages within one page width of centre shrink toward 85%
 * size and fade toward 50% opacity as they move away, and pages further off are hidden.
 */
package velnora.india.history;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public final class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static float MIN_SCALE = 0.85f;
    private static float MIN_ALPHA = 0.5f;

    @SuppressLint("NewApi")
	@Override
    public final void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1){
            view.setAlpha(0);
        } else if (position <= 1) {
            // For example, position 0.1 gives 0.9, while position 0.5 gives 0.5, which is raised
            // to 0.85. Beyond about 0.15 from centre the scale stays at the minimum.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // This pulls the shrunken page back toward centre. With a width of 1000, a height
                // of 2000 and a scale of 0.9, the margins are 50 and 100, so the shift is 0.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Scale from 0.85 to 1 maps linearly onto alpha from 0.5 to 1. For example, a scale of
            // 0.9 gives about 0.67.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else {
            view.setAlpha(0);
        }
    }
}
