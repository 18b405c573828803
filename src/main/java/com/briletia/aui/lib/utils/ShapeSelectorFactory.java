/*
 * Builds Android state-dependent drawables and color lists through three fluent builders returned
 * by the static factory methods. Each builder keeps a default value, one value for each of the
 * disabled, pressed, selected and focused states, and a flag per state recording whether that
 * state was set explicitly. Setting the default copies it into every state not yet flagged, so
 * explicit state values survive whatever the call order. build() turns the collected values into
 * entries checked in a fixed order: disabled, pressed, selected, focused, then an empty catch-all
 * spec, so the first matching state wins.
 */
package com.briletia.aui.lib.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;

/**
 * 定向选择器工具类，生成定向选择器。
 */
public class ShapeSelectorFactory {

    /**
     * Each factory call returns a fresh builder with its own state; the builder constructors are
     * private, so outside this class these methods are the only way to obtain one.
     */
    public static ShapeSelector newShapeSelector(){
        return new ShapeSelector();
    }

    public static ColorSelector newColorSelector(){
        return new ColorSelector();
    }

    public static GeneralSelector newGeneralSelector(){
        return new GeneralSelector();
    }

    /** 图形定向器 */
    public static final class ShapeSelector{

        /**
         * Limits setShape arguments to the four GradientDrawable shape constants for lint
         * checking; nothing validates the value at run time.
         */
        @IntDef({
                GradientDrawable.LINE,
                GradientDrawable.RECTANGLE,
                GradientDrawable.OVAL,
                GradientDrawable.RING})
        public @interface Shape{}

        /**
         * Flags marking fill colors set explicitly; they stop setDefaultColor from overwriting a
         * state color and decide in build whether that state gets its own entry.
         */
        private boolean disabledSet = false;
        private boolean pressedSet = false;
        private boolean selectedSet = false;
        private boolean focusedSet = false;
        /**
         * Stroke flags play the same role for stroke colors; build creates a state entry when
         * either that state's fill flag or its stroke flag is set.
         */
        private boolean disabledStrokeSet = false;
        private boolean pressedStrokeSet  = false;
        private boolean selectedStrokeSet = false;
        private boolean focusedStrokeSet  = false;

        private @Shape int shape = GradientDrawable.RECTANGLE;
        private @ColorInt int defaultColor = Color.TRANSPARENT;
        /**
         * State colors stay 0 until setDefaultColor copies into them, so a state whose only
         * explicit value is a stroke color uses whatever fill is held here at build time.
         */
        private @ColorInt int disabledColor;
        private @ColorInt int pressedColor;
        private @ColorInt int selectedColor;
        private @ColorInt int focusedColor;

        /**
         * Stroke width and corner radius are shared by every state drawable; only the colors
         * differ per state.
         */
        private @Dimension int strokeWidth = 0;
        private @ColorInt int defaultStrokeColor = Color.TRANSPARENT;
        private @ColorInt int disabledStrokeColor;
        private @ColorInt int pressedStrokeColor;
        private @ColorInt int selectedStrokeColor;
        private @ColorInt int focusedStrokeColor;

        private @Dimension int cornerRadius = 0;

        private ShapeSelector(){}

        public ShapeSelector setShape(@Shape int shape){
            this.shape = shape;
            return this;
        }

        /**
         * Copies the color only into states whose flag is false. For example, setPressedColor(RED)
         * then setDefaultColor(WHITE) leaves pressed RED and makes disabled, selected and focused
         * WHITE.
         */
        public ShapeSelector setDefaultColor(@ColorInt int color){
            this.defaultColor = color;
            if (!this.disabledSet) {
                this.disabledColor = color;
            }
            if (!this.pressedSet) {
                this.pressedColor = color;
            }
            if (!this.selectedSet) {
                this.selectedColor = color;
            }
            if (!this.focusedSet) {
                this.focusedColor = color;
            }
            return this;
        }

        public ShapeSelector setDisabledColor(@ColorInt int color){
            this.disabledColor = color;
            this.disabledSet = true;
            return this;
        }

        public ShapeSelector setPressedColor(@ColorInt int color){
            this.pressedColor = color;
            this.pressedSet = true;
            return this;
        }

        public ShapeSelector setSelectedColor(@ColorInt int color){
            this.selectedColor = color;
            this.selectedSet = true;
            return this;
        }

        public ShapeSelector setFocusedColor(@ColorInt int color){
            this.focusedColor = color;
            this.focusedSet = true;
            return this;
        }

        public ShapeSelector setStrokeWidth(@Dimension int width){
            this.strokeWidth = width;
            return this;
        }

        /**
         * Works like setDefaultColor but on the stroke colors, guarded by the stroke flags.
         */
        public ShapeSelector setDefaultStrokeColor(@ColorInt int color){
            this.defaultStrokeColor = color;
            if (!this.disabledStrokeSet) {
                this.disabledStrokeColor = color;
            }
            if (!this.pressedStrokeSet) {
                this.pressedStrokeColor = color;
            }
            if (!this.selectedStrokeSet) {
                this.selectedStrokeColor = color;
            }
            if (!this.focusedStrokeSet) {
                this.focusedStrokeColor = color;
            }
            return this;
        }

        public ShapeSelector setDisabledStrokeColor(@ColorInt int color){
            this.disabledStrokeColor = color;
            this.disabledStrokeSet = true;
            return this;
        }

        public ShapeSelector setPressedStrokeColor(@ColorInt int color){
            this.pressedStrokeColor = color;
            this.pressedStrokeSet = true;
            return this;
        }

        public ShapeSelector setSelectedStrokeColor(@ColorInt int color){
            this.selectedStrokeColor = color;
            this.selectedStrokeSet = true;
            return this;
        }

        public ShapeSelector setFocusedStrokeColor(@ColorInt int color){
            this.focusedStrokeColor = color;
            this.focusedStrokeSet = true;
            return this;
        }

        public ShapeSelector setCornerRadius(@Dimension int radius){
            this.cornerRadius = radius;
            return this;
        }

        /**
         * Adds entries in priority order because StateListDrawable uses the first spec that
         * matches the view's current state, so a disabled view that is also pressed shows the
         * disabled drawable. For example, setDefaultColor(WHITE).setPressedStrokeColor(RED) yields
         * a pressed entry with WHITE fill and RED stroke, plus the WHITE default entry, and no
         * entries for the other states.
         */
        public StateListDrawable build(){
            StateListDrawable stateListDrawable = new StateListDrawable();

            if (this.disabledSet || this.disabledStrokeSet) {
                GradientDrawable drawable = createDrawable(this.shape, this.cornerRadius, this.disabledColor, this.strokeWidth, this.disabledStrokeColor);
                // The negated attribute matches only when the view is not enabled.
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, drawable);
            }

            if(this.pressedSet || this.pressedStrokeSet){
                GradientDrawable drawable = createDrawable(this.shape, this.cornerRadius, this.pressedColor, this.strokeWidth, this.pressedStrokeColor);
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable);
            }

            if (this.selectedSet || this.selectedStrokeSet) {
                GradientDrawable drawable = createDrawable(this.shape, this.cornerRadius, this.selectedColor, this.strokeWidth, this.selectedStrokeColor);
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable);
            }

            if (this.focusedSet || this.focusedStrokeSet) {
                GradientDrawable drawable = createDrawable(this.shape, this.cornerRadius, this.focusedColor, this.strokeWidth, this.focusedStrokeColor);
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, drawable);
            }

            // The empty spec matches every state, so it has to stay last or it would hide every
            // entry added after it.
            GradientDrawable drawable = createDrawable(this.shape, this.cornerRadius, this.defaultColor, this.strokeWidth, this.defaultStrokeColor);
            stateListDrawable.addState(new int[]{}, drawable);

            return stateListDrawable;
        }

        /**
         * A new GradientDrawable is made on every call, so each state entry is a separate object
         * with the shared shape, radius and stroke width.
         */
        private GradientDrawable createDrawable(int shape, int cornerRadius, int color, int strokeWidth, int strokeColor){
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape);
            drawable.setStroke(strokeWidth, strokeColor);
            drawable.setCornerRadius(cornerRadius);
            drawable.setColor(color);
            return drawable;
        }
    }

    /** 颜色定向器 */
    public static final class ColorSelector{

        private boolean disabledSet = false;
        private boolean pressedSet = false;
        private boolean selectedSet = false;
        private boolean focusedSet = false;

        /**
         * These initial values reach the output only through build's flag checks. An unset state
         * always resolves to defaultColor, so with no setter calls every entry is BLACK and the
         * GRAY here never appears.
         */
        private @ColorInt int defaultColor = Color.BLACK;
        private @ColorInt int disabledColor = Color.GRAY;
        private @ColorInt int pressedColor = Color.BLACK;
        private @ColorInt int selectedColor = Color.BLACK;
        private @ColorInt int focusedColor = Color.BLACK;

        private ColorSelector(){}

        /**
         * Also copies into unflagged state fields, although build picks defaultColor for those
         * states by flag anyway.
         */
        public ColorSelector setDefault(@ColorInt int color){
            this.defaultColor = color;
            if(!disabledSet){
                this.disabledColor = color;
            }
            if(!pressedSet){
                this.pressedColor = color;
            }
            if(!selectedSet){
                this.selectedColor = color;
            }
            if(!focusedSet){
                this.focusedColor = color;
            }
            return this;
        }

        public ColorSelector setDisabled(@ColorInt int color){
            this.disabledColor = color;
            this.disabledSet = true;
            return this;
        }

        public ColorSelector setPressed(@ColorInt int color){
            this.pressedColor = color;
            this.pressedSet = true;
            return this;
        }

        public ColorSelector setSelected(@ColorInt int color){
            this.selectedColor = color;
            this.selectedSet = true;
            return this;
        }

        public ColorSelector setFocused(@ColorInt int color){
            this.focusedColor = color;
            this.focusedSet = true;
            return this;
        }

        /**
         * Always emits five entries. The two arrays are parallel by index, and ColorStateList
         * returns the color of the first spec that matches the current state. For example, calling
         * only setPressed(RED) gives colors {BLACK, RED, BLACK, BLACK, BLACK}, so a pressed,
         * enabled view is RED and any other view is BLACK.
         */
        public ColorStateList build() {
            int[] states = {
                    this.disabledSet ? this.disabledColor : this.defaultColor,
                    this.pressedSet  ? this.pressedColor  : this.defaultColor,
                    this.selectedSet ? this.selectedColor : this.defaultColor,
                    this.focusedSet  ? this.focusedColor  : this.defaultColor,
                    this.defaultColor
            };
            int[][] statePresets = {
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_selected},
                    new int[]{android.R.attr.state_focused},
                    new int[]{}
            };
            return new ColorStateList(statePresets, states);
        }
    }

    /** 通用定向器 */
    public static final class GeneralSelector{
        private boolean disabledSet = false;
        private boolean pressedSet = false;
        private boolean selectedSet = false;
        private boolean focusedSet = false;

        /**
         * Starts as a transparent ColorDrawable, so build always has a catch-all drawable even if
         * setDefault is never called.
         */
        private Drawable defaultDrawable = new ColorDrawable(Color.TRANSPARENT);
        private Drawable disabledDrawable;
        private Drawable pressedDrawable;
        private Drawable selectedDrawable;
        private Drawable focusedDrawable;

        private GeneralSelector(){}

        /**
         * Copies into unflagged state fields, but build adds an entry only for flagged states, so
         * unset states fall through to the default entry.
         */
        public GeneralSelector setDefault(Drawable drawable){
            this.defaultDrawable = drawable;
            if (!disabledSet) {
                this.disabledDrawable = drawable;
            }
            if (!pressedSet) {
                this.pressedDrawable = drawable;
            }
            if (!selectedSet) {
                this.selectedDrawable = drawable;
            }
            if (!focusedSet) {
                this.focusedDrawable = drawable;
            }

            return this;
        }

        public GeneralSelector setDisabled(Drawable drawable){
            this.disabledDrawable = drawable;
            this.disabledSet = true;
            return this;
        }

        public GeneralSelector setPressed(Drawable drawable){
            this.pressedDrawable = drawable;
            this.pressedSet = true;
            return this;
        }

        public GeneralSelector setSelected(Drawable drawable){
            this.selectedDrawable = drawable;
            this.selectedSet = true;
            return this;
        }

        public GeneralSelector setFocused(Drawable drawable){
            this.focusedDrawable = drawable;
            this.focusedSet = true;
            return this;
        }

        /**
         * Unlike ShapeSelector, no new drawables are built here: entries use the stored Drawable
         * objects directly, in the same first-match order with the catch-all last.
         */
        public StateListDrawable build() {
            StateListDrawable stateListDrawable = new StateListDrawable();

            if(this.disabledSet){
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, this.disabledDrawable);
            }

            if(pressedSet){
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, this.pressedDrawable);
            }

            if (selectedSet) {
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, this.selectedDrawable);
            }

            if (focusedSet) {
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, this.focusedDrawable);
            }

            stateListDrawable.addState(new int[]{}, this.defaultDrawable);

            return stateListDrawable;
        }

        /**
         * Each resource overload loads the drawable with ContextCompat.getDrawable and delegates
         * to the Drawable version, so it sets the same flags.
         */
        public GeneralSelector setDefault(Context context, @DrawableRes int resId){
            return setDefault(ContextCompat.getDrawable(context, resId));
        }
        public GeneralSelector setDisabled(Context context, @DrawableRes int resId){
            return setDisabled(ContextCompat.getDrawable(context, resId));
        }

        public GeneralSelector setPressed(Context context, @DrawableRes int resId){
            return setPressed(ContextCompat.getDrawable(context, resId));
        }

        public GeneralSelector setSelected(Context context, @DrawableRes int resId){
            return setSelected(ContextCompat.getDrawable(context, resId));
        }

        public GeneralSelector setFocused(Context context, @DrawableRes int resId){
            return setFocused(ContextCompat.getDrawable(context, resId));
        }
    }
}
