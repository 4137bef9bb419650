// Stand-in for the ComplexView library's Shadow: what a ComplexView draws its shadow from. The
// stand-in draws colour, opacity and corner radii; spread, shape and position are taken as given.
package com.blure.complexview;

public class Shadow {
    final int opacity;
    final String color;
    final float[] radii;

    /**
     * opacity runs from 0 (none) to 255; color is "#RRGGBB"; radii are the eight corner radii in
     * pixels, as GradientDrawable takes them.
     */
    public Shadow(int spread, int opacity, String color, int shape, float[] radii, Position position) {
        this.opacity = opacity;
        this.color = color;
        this.radii = radii;
    }

    public enum Position {
        BOTTOM
    }
}
