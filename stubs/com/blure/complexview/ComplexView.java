// Stand-in for the ComplexView library's ComplexView: a RelativeLayout whose shadow is drawn as a
// plain rounded background in the shadow's colour and opacity.
package com.blure.complexview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ComplexView extends RelativeLayout {
    public ComplexView(Context context) {
        super(context);
    }

    public ComplexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadow(Shadow shadow) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadii(shadow.radii);
        background.setColor(Color.parseColor(shadow.color));
        background.setAlpha(shadow.opacity);
        setBackground(background);
    }
}
