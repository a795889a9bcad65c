/*
 * Stand-in for the rounded image of the outside UI kit com.youyi.yyviewsdklibrary, which no
 * registry serves: a plain ImageView.
 */
package com.youyi.yyviewsdklibrary.View.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
