/*
 * Styles its Button children as one joined segmented control. Each child gets a text
 * ColorStateList and a checked/unchecked StateListDrawable built from tintColor,
 * selectedTextColor, borderWidth and corner radii that depend on the child's position. The
 * attribute constructor reads these values from the SegmentedGroup styleable and then rebuilds
 * CornerHelper with the resulting radius. onFinishInflate calls updateChildren, which styles each
 * child and overlaps neighbouring borders; CornerHelper chooses a radius array from the child
 * count, the child's index and the orientation.
 */
package velsalix.com.hrssipad.modules.watercamera.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import velsalix.com.hrssipad.R;

public class SegmentedGroup extends RadioGroup  {

    private int selectedTextColor = 0xffffffff;
    private Resources resources = getResources();
    private int tintColor = this.resources.getColor(R.color.main_bottom_selected);
    private int borderWidth = ((int) (getResources().getDimension(R.dimen.forty)));
    private Float cornerRadius = getResources().getDimension(R.dimen.twelve);

    /**
     * Built during field initialization from the default radius. The attribute constructor
     * replaces it only after readAttributes, because the helper copies the radius into its arrays
     * when it is constructed; the one-argument constructor keeps this default helper.
     */
    private SegmentedGroup.CornerHelper cornerHelper = new CornerHelper(cornerRadius);

    /**
     * Keeps the resource defaults. onFinishInflate runs only for inflated layouts, so children
     * added in code are styled only when updateChildren or setTintColor is called.
     */
    public SegmentedGroup(Context context) {
        super(context);

    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        cornerHelper = new CornerHelper(cornerRadius);

    }

    private void readAttributes(AttributeSet attrs )
    {
        TypedArray attributes = getContext ().getTheme().obtainStyledAttributes(
                attrs, R.styleable.SegmentedGroup, 0, 0);

        try {

            // Each fallback matches the field default, so an attribute absent from XML keeps that
            // default; the selected-text fallback is android white, the same as the 0xffffffff
            // initializer.
            borderWidth = (int) attributes.getDimension(R.styleable.SegmentedGroup_sc_border_width, getResources().getDimension(R.dimen.forty));
            cornerRadius = attributes.getDimension(R.styleable.SegmentedGroup_sc_corner_radius, getResources().getDimension(R.dimen.twelve));
            tintColor = attributes.getColor (R.styleable.SegmentedGroup_sc_tint_color, getResources().getColor(R.color.main_bottom_selected));
            selectedTextColor = attributes.getColor(R.styleable.SegmentedGroup_sc_selected_text_color, getResources().getColor(android.R.color.white));
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        updateChildren();
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        updateChildren();
    }

    public void updateChildren()
    {
        int n = super.getChildCount();

        for (int i = 0 ; i < n ; ++i) {
            View view = getChildAt(i);

            styleChild(view);

            if (i == n - 1) {
                break;
            }

            LayoutParams originalLayoutParams = (LayoutParams) view.getLayoutParams();

            // Only width, height and weight are copied, so other layout settings from XML are
            // replaced. Because the params are new rather than adjusted, calling updateChildren
            // again does not stack the margins.
            LayoutParams newLayoutParams = new LayoutParams(originalLayoutParams.width,
                    originalLayoutParams.height,
                    originalLayoutParams.weight);

            // A negative end margin equal to borderWidth pulls the next child over this one's
            // stroke, so adjacent borders draw once. Example: with borderWidth 4 px in a
            // horizontal group, the first button's right margin is -4, and the second button
            // starts 4 px further left, covering that stroke.
            if (getOrientation() == HORIZONTAL) {
                newLayoutParams.setMargins(0, 0, -this.borderWidth, 0);
            } else {
                newLayoutParams.setMargins(0, 0, 0, -this.borderWidth);
            }

            view.setLayoutParams(newLayoutParams);
        }

    }


    /**
     * Requires each child to be a Button and both drawable resources to be GradientDrawables,
     * because the code casts to those types.
     */
    private void styleChild(View childView) {
        int unselected = this.cornerHelper.getUnselectedBackgroundRes();
        int selected = this.cornerHelper.getSelectedBackgroundRes();

        // ColorStateList uses the first state set that matches: a pressed child shows grey
        // 0xff888888 whether or not it is checked, an unchecked child shows tintColor and a
        // checked child shows selectedTextColor.
        ColorStateList csl = new ColorStateList(
                new int[][] {
                        new int[] { android.R.attr.state_pressed },
                        new int[] { -android.R.attr.state_pressed, -android.R.attr.state_checked },
                        new int[] { -android.R.attr.state_pressed, android.R.attr.state_checked }
                },
                new int[] {
                        0xff888888, // pressed
                        this.tintColor, // unselected
                        this.selectedTextColor // selected
                }
        );
        ((Button) childView).setTextColor(csl);

        // mutate() gives these drawables their own state, so the colour, stroke and radius changes
        // below do not reach other drawables loaded from the same resource.
        Drawable selectedDrawable = this.resources.getDrawable(selected).mutate();
        Drawable unselectedDrawable = this.resources.getDrawable(unselected).mutate();
        ((GradientDrawable) unselectedDrawable).setColor(this.tintColor);
        ((GradientDrawable) unselectedDrawable).setStroke(this.borderWidth, this.tintColor);

        ((GradientDrawable) selectedDrawable).setStroke(this.borderWidth, this.tintColor);


        float[] radii = this.cornerHelper.getCornerRadii(childView);
        ((GradientDrawable) unselectedDrawable).setCornerRadii(radii);
        ((GradientDrawable) selectedDrawable).setCornerRadii(radii);



        // The drawable filled and stroked with tintColor serves the checked state, and the
        // stroke-only one, which keeps its resource fill, serves the unchecked state. Checked text
        // in selectedTextColor therefore sits on the tint fill. Both backgrounds share one radius
        // array, so the rounding does not change when a child is checked.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState( new int[]{-android.R.attr.state_checked}, selectedDrawable);
        stateListDrawable.addState( new int[]{android.R.attr.state_checked}, unselectedDrawable);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            childView.setBackground(stateListDrawable);
        } else {
            childView.setBackgroundDrawable(stateListDrawable);
        }
    }


    private class CornerHelper {

        /**
         * Radius used for the square corners instead of zero: 0.1 dp converted to pixels with the
         * display density.
         */
        private final float hairlineDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1F, getResources().getDisplayMetrics());

        /**
         * Each array holds eight values, an x and y radius for top-left, top-right, bottom-right
         * and bottom-left in that order, as GradientDrawable.setCornerRadii expects.
         * LeftEnd/RightEnd round one side of a horizontal group, and Top/Bottom round one end of a
         * vertical group.
         */
        private final float[] radiiLeftEnd;

        private final float[] radiiRightEnd;

        private final float[] radiiNone;

        private final float[] radiiAll;

        private final float[] radiiTop;

        private final float[] radiiBottom;

        private float cornerRadius;

        private float[] cornerRadii;

        private int lastCount = -1;
        private int lastIndex = -1;

        public CornerHelper(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            this.radiiLeftEnd = new float[]{cornerRadius, cornerRadius, hairlineDp, hairlineDp,    hairlineDp, hairlineDp,    cornerRadius, cornerRadius};
            this.radiiRightEnd = new float[]{hairlineDp, hairlineDp,    cornerRadius, cornerRadius, cornerRadius, cornerRadius, hairlineDp, hairlineDp};
            this.radiiNone = new float[]{hairlineDp, hairlineDp,    hairlineDp, hairlineDp,    hairlineDp, hairlineDp,    hairlineDp, hairlineDp};
            this.radiiAll = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            this.radiiTop = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, hairlineDp, hairlineDp,    hairlineDp, hairlineDp};
            this.radiiBottom = new float[]{hairlineDp, hairlineDp,    hairlineDp, hairlineDp,    cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        }

        /**
         * Recomputes only when the count or index differs from the previous call; otherwise it
         * keeps the last array. Example: three horizontal children get radiiLeftEnd at index 0,
         * radiiNone at index 1 and radiiRightEnd at index 2, and a lone child gets radiiAll.
         */
        private void selectCornerSet(int count, int index) {
            if (this.lastCount != count || this.lastIndex != index) {
                this.lastCount = count;
                this.lastIndex = index;

                if (count == 1) {
                    this.cornerRadii = this.radiiAll;
                } else if (index == 0) {
                    this.cornerRadii = (getOrientation() == HORIZONTAL) ?
                            this.radiiLeftEnd : this.radiiTop;
                } else if (index == count - 1) {
                    this.cornerRadii = (getOrientation() == HORIZONTAL) ?
                            this.radiiRightEnd : this.radiiBottom;
                } else {
                    this.cornerRadii = this.radiiNone;
                }
            }
        }

        private int indexOfView(View view) {
            return indexOfChild(view);
        }

        private int getChildCount() {
            return SegmentedGroup.this.getChildCount();
        }

        public float[] getCornerRadii(View view) {
            selectCornerSet(getChildCount(), indexOfView(view));
            return this.cornerRadii;
        }

        public int getUnselectedBackgroundRes() {
            return R.drawable.default_unselect_radio_bg;
        }

        public int getSelectedBackgroundRes() {
            return R.drawable.default_select_radio_bg;
        }
    }
}
