/*
 * Sets a GradientDrawable as a View's background: a rounded rectangle with an optional fill or
 * 1-pixel stroke, an oval, or a two-color linear gradient. String colors go through
 * Color.parseColor, and every method catches any exception, so a bad color string or a null view
 * leaves the background as it was.
 */
package net.duohuo.magappx.common.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeUtil {


    /**
     * cornerRadius is in pixels, as setCornerRadius takes it; the string must be a form parseColor
     * accepts, such as "#RRGGBB" or "#AARRGGBB".
     */
    public static void shapeRect(View view ,int cornerRadius, String solidColor){
        try {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(cornerRadius);
            gd.setColor(Color.parseColor(solidColor));
            view.setBackground(gd);
        }catch (Exception e){}
    }

    public static void shapeRect(View view ,int cornerRadius, int solidColor){
        try {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(cornerRadius);
            gd.setColor(solidColor);
            view.setBackground(gd);
        }catch (Exception e){}
    }

    public static void shapeRect(View view ,int cornerRadius){
        try {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(cornerRadius);
            view.setBackground(gd);
        }catch (Exception e){}
    }

    public static void shapeOval(View view, int cornerRadius, String solidColor){
        try {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            // GradientDrawable honors the corner radius only for RECTANGLE shapes, so it has no
            // visible effect on this oval.
            gd.setCornerRadius(cornerRadius);
            gd.setColor(Color.parseColor(solidColor));
            view.setBackground(gd);
        }catch (Exception e){}
    }



    public static void shapeRectStroke(View view,int radius, String strokeColor) {
        try {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(radius);
            // The stroke is 1 pixel wide, and no fill color is set.
            gd.setStroke(1, Color.parseColor(strokeColor));
            view.setBackground(gd);
        }catch (Exception e){

        }
    }

    public static void shapeRectStroke(View view,int radius, int strokeColor) {
        try {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(radius);
            gd.setStroke(1, strokeColor);
            view.setBackground(gd);
        }catch (Exception e){}
    }

    public static void shapeRectStroke(View view,int radius, int strokeColor, int solidColor) {
        try {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            // Fill, radius and a 1-pixel stroke go into one drawable; both colors are ARGB ints.
            gd.setColor(solidColor);
            gd.setCornerRadius(radius);
            gd.setStroke(1, strokeColor);
            view.setBackground(gd);
        }catch (Exception e){}
    }


    /**
     * The gradient runs from startColor to endColor along orientation; only TOP_BOTTOM and
     * BOTTOM_TOP get rounded corners, and any other orientation keeps square ones.
     */
    public static void shapeRectShadow(View view, String startColor, String endColor, int radius, GradientDrawable.Orientation orientation ){
        try {
            int colors[] = {Color.parseColor(startColor), Color.parseColor(endColor)};//分别为开始颜色，结束颜色

            GradientDrawable bg = new GradientDrawable(orientation, colors);
            bg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
                // The radii array holds x,y pairs for top-left, top-right, bottom-right and
                // bottom-left, so this rounds only the top corners; the next branch rounds only
                // the bottom two.
                bg.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});

            }
            if (orientation == GradientDrawable.Orientation.BOTTOM_TOP) {
                bg.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});

            }
            view.setBackground(bg);
        }catch (Exception e){

        }
    }

    /**
     * The radius-free overloads differ only in whether each end color is a string to parse or an
     * ARGB int; none of them sets corners.
     */
    public static void shapeRectShadow(View view, String startColor, String endColor, GradientDrawable.Orientation orientation ){
        try{
            int colors[] = { Color.parseColor(startColor) , Color.parseColor(endColor)};//分别为开始颜色，结束颜色
            view.setBackground(new GradientDrawable(orientation,
                    colors));
        }catch (Exception e){}
    }

    public static void shapeRectShadow(View view, String startColor, int endColor, GradientDrawable.Orientation orientation ){
        try{
            int colors[] = { Color.parseColor(startColor) , endColor};//分别为开始颜色，结束颜色
            view.setBackground(new GradientDrawable(orientation,
                    colors));
        }catch (Exception e){}
    }

    public static void shapeRectShadow(View view, int startColor, String endColor, GradientDrawable.Orientation orientation ){
        try{
            int colors[] = { startColor , Color.parseColor(endColor)};//分别为开始颜色，结束颜色
            view.setBackground(new GradientDrawable(orientation,
                    colors));
        }catch (Exception e){}
    }


    public static void shapeRectShadow(View view, int startColor, int endColor, GradientDrawable.Orientation orientation ){
        try{
            int colors[] = { startColor , endColor};//分别为开始颜色，结束颜色
            view.setBackground(new GradientDrawable(orientation,
                    colors));
        }catch (Exception e){}

    }
}
