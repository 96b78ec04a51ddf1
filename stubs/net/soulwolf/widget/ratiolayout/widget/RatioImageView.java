/*
 * Stand-in for ratiolayout's RatioImageView (library not served here): an ImageView; the ratio
 * attributes of the real one are not used by this app's layouts.
 */
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RatioImageView extends ImageView {
    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
