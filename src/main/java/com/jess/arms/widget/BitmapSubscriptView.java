/*
 * A View that draws one bitmap scaled to fit inside the view with a margin of one badge radius on
 * each side, centred, plus an optional round badge with text. The badge is centred on a corner or
 * edge midpoint of the scaled image. init reads the XML attributes and builds the two paints.
 * onDraw builds the scaled copy once and caches it in blankBitmap until setBitmap clears it.
 * onMeasure caps the view size at the screen size that screenWidth reads.
 */
package com.jess.arms.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.jess.arms.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 封装一个图片，支持角标，方向，角标上的文字已经自定义
 */
public class BitmapSubscriptView extends View {
    /**
     * Values stored in subscriptOrientation. onDraw treats any value outside 0 to 5 as TOP_RIGHT.
     */
    public static final int TOP_RIGHT = 0;// 图标的右上角
    public static final int BOTTOM_RIGHT = 1;// 图标的右下角
    public static final int BOTTOM_CENTER = 2;// 图标的下中间
    public static final int BOTTOM_LEFT = 3;// 图标的左下角
    public static final int TOP_LEFT = 4; // 图标的左上角
    public static final int TOP_CENTER = 5;// 图标的上中间

    @Retention(RetentionPolicy.SOURCE) // 声明注解只保留到源文件
    private @interface SubscriptOrientation {
    }

    private String subscriptText;
    private int subscriptColor;
    private float subscriptTextSize;
    /**
     * 0 means "pick automatically". onDraw overwrites this field with a sixth of the view's
     * shorter side, and that value then stays for later draws.
     */
    private float subscriptRadius;
    private float angularOffsetY;
    private float angularOffsetX;
    private int subscriptOrientation;
    private Paint subscriptPaint;
    private TextPaint textPaint;
    private Bitmap bitmap;
    /**
     * Screen width in pixels, used only as an upper bound in onMeasure. It stays 0 if no
     * WindowManager is available, which would measure the view as 0 wide.
     */
    private int width;
    private int height;
    /**
     * Cached scaled copy of bitmap. null means it is rebuilt on the next onDraw.
     */
    private Bitmap blankBitmap;
    private int textColor = Color.WHITE;

    public BitmapSubscriptView(Context context) {
        this(context, null);
    }

    public BitmapSubscriptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BitmapSubscriptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults set before the attributes are read, so the getColor and getDimension calls in
        // init can fall back to them.
        subscriptText = "0";
        subscriptColor = Color.RED;
        angularOffsetX = 0f;
        angularOffsetY = 0f;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BitmapSubscriptView);
        init(attributes);
    }

    private void init(TypedArray attributes) {
        subscriptOrientation = attributes.getInt(R.styleable.BitmapSubscriptView_subscript_orientation, TOP_RIGHT);
        angularOffsetX = attributes.getDimension(R.styleable.BitmapSubscriptView_angular_offset_x, angularOffsetX);
        angularOffsetY = attributes.getDimension(R.styleable.BitmapSubscriptView_angular_offset_y, angularOffsetY);
        subscriptRadius = attributes.getDimension(R.styleable.BitmapSubscriptView_subscript_radius, 0f);
        subscriptColor = attributes.getColor(R.styleable.BitmapSubscriptView_subscript_color, subscriptColor);
        // getString returns null when the attribute is absent, which is why null is turned back
        // into "0" further down.
        subscriptText = attributes.getString(R.styleable.BitmapSubscriptView_subscript_text);
        // If the radius attribute is also missing, this gives 0. onDraw then falls back to half
        // the final radius.
        subscriptTextSize = attributes.getDimension(R.styleable.BitmapSubscriptView_subscript_text_size, subscriptRadius / 2);
        textColor = attributes.getColor(R.styleable.BitmapSubscriptView_subscript_text_color, textColor);
        // Without a bitmap attribute the view shows R.drawable.ic_no_data, so bitmap is non-null
        // after construction.
        int bitmapRes = attributes.getResourceId(R.styleable.BitmapSubscriptView_subscript_bitmap, R.drawable.ic_no_data);
        bitmap = getBitmapResources(getResources(), bitmapRes, false);
        // The TypedArray must not be read after recycle, so every attribute is taken above this
        // line.
        attributes.recycle();
        if (subscriptText == null){
            subscriptText = "0";
        }
        subscriptPaint = new Paint();
        subscriptPaint.setColor(subscriptColor);
        subscriptPaint.setStyle(Paint.Style.FILL);
        subscriptPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        screenWidth();
    }

    /**
     * 获取屏幕宽高 px
     */
    private void screenWidth() {
        WindowManager manager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            width = point.x;
            height = point.y;
        }
    }

    /**
     * With isRgb565, each pixel takes 2 bytes instead of 4 and alpha is dropped. The raw stream is
     * closed in finally whether decoding succeeds or not, and an error on close is ignored.
     * decodeStream returns null for data it can't decode.
     */
    public Bitmap getBitmapResources(Resources r, int selectedId, boolean isRgb565) {
        final TypedValue value = new TypedValue();
        InputStream is = r.openRawResource(selectedId, value);
        try {
            if (isRgb565) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                return (BitmapFactory.decodeStream(new BufferedInputStream(is), null, opts));
            } else {
                return (BitmapFactory.decodeStream(new BufferedInputStream(is)));
            }
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    public Paint getSubscriptPaint() {
        return subscriptPaint;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int minWidth = Math.min(getWidth(), getHeight());

        // Example: in a 120x90 view with radius 0, the radius becomes 90 / 6 = 15. A radius of 50
        // also becomes 15, since 100 >= 90 means the badge would not fit.
        if (subscriptRadius == 0.0f) {
            subscriptRadius = minWidth / 6f;
        } else if (subscriptRadius * 2 >= minWidth) {
            subscriptRadius = minWidth / 6f;
        }

        if (blankBitmap == null) {
            // Example: a 120x90 view with radius 15 leaves 90x60. A 200x100 bitmap gets scale
            // min(0.45, 0.6) = 0.45 and becomes 90x45. Math.max(1, ...) keeps createBitmap from
            // getting a 0 size, which it rejects.
            float scaleWidth = getWidth() - subscriptRadius * 2;
            float scaleHeight = getHeight() - subscriptRadius * 2;
            float scaleSize = Math.min(scaleWidth / bitmap.getWidth(), scaleHeight / bitmap.getHeight());
            blankBitmap = Bitmap.createBitmap(Math.max(1, (int) (bitmap.getWidth() * scaleSize)),
                    Math.max(1, (int) (bitmap.getHeight() * scaleSize)), Bitmap.Config.ARGB_8888);
            Canvas drawbitmapCanvas = new Canvas(blankBitmap);
            Matrix matrix = new Matrix();
            matrix.setScale(scaleSize, scaleSize);
            drawbitmapCanvas.drawBitmap(bitmap, matrix, subscriptPaint);
        }
        // Centres the cached image: with the numbers above, (120 - 90) / 2 = 15 and (90 - 45) / 2
        // = 22.5.
        float drawBitmapOffsetX = (getWidth() - blankBitmap.getWidth()) / 2f;
        float drawBitmapOffsetY = (getHeight() - blankBitmap.getHeight()) / 2f;
        canvas.drawBitmap(blankBitmap, drawBitmapOffsetX, drawBitmapOffsetY, subscriptPaint);
        float drawX;
        float drawY;
        // Picks the badge centre on the scaled image's outline, then shifts it by the angular
        // offsets. With the numbers above, TOP_RIGHT gives x = (120 + 90) / 2 = 105 and y = (90 -
        // 45) / 2 = 22.5, the image's top-right corner.
        switch (subscriptOrientation) {
            case TOP_CENTER:
                drawX = getWidth() / 2f + angularOffsetX;
                drawY = (getHeight() - blankBitmap.getHeight()) / 2f + angularOffsetY;
                break;
            case TOP_LEFT:
                drawX = (getWidth() - blankBitmap.getWidth()) / 2f + angularOffsetX;
                drawY = (getHeight() - blankBitmap.getHeight()) / 2f + angularOffsetY;
                break;
            case BOTTOM_LEFT:
                drawX = (getWidth() - blankBitmap.getWidth()) / 2f + angularOffsetX;
                drawY = (getHeight() + blankBitmap.getHeight()) / 2f + angularOffsetY;
                break;
            case BOTTOM_CENTER:
                drawX = getWidth() / 2f + angularOffsetX;
                drawY = (getHeight() + blankBitmap.getHeight()) / 2f + angularOffsetY;
                break;
            case BOTTOM_RIGHT:
                drawX = (getWidth() + blankBitmap.getWidth()) / 2f + angularOffsetX;
                drawY = (getHeight() + blankBitmap.getHeight()) / 2f + angularOffsetY;
                break;
            case TOP_RIGHT:
            default:
                drawX = (getWidth() + blankBitmap.getWidth()) / 2f + angularOffsetX;
                drawY = (getHeight() - blankBitmap.getHeight()) / 2f + angularOffsetY;
                break;
        }
        // The badge is hidden for null, empty or exactly "0". "00" or "0 " would still be drawn.
        if (!TextUtils.isEmpty(subscriptText) && !"0".equals(subscriptText)) {
            canvas.drawCircle(drawX, drawY, subscriptRadius, subscriptPaint);
            textPaint.setTextSize(subscriptTextSize > 0 ? subscriptTextSize : subscriptRadius / 2);
            // ascent() is negative, so subtracting half of it moves the baseline down. This
            // roughly centres the glyphs vertically on drawY.
            float baseline = drawY - (textPaint.ascent()) / 2;
            canvas.drawText(subscriptText, drawX, baseline, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int inputWidth = MeasureSpec.getSize(widthMeasureSpec);
        int inputHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With EXACTLY, the given size is used but capped at the screen. Other modes use the
        // bitmap's pixel size, also capped at the screen, and don't apply an AT_MOST limit.
        // Example: wrap_content with a 200x100 bitmap on a 1080-wide screen measures 200x100.
        int outputWidth = widthMode == MeasureSpec.EXACTLY ? Math.min(inputWidth, width) : Math.min(bitmap.getWidth(), width);
        int outputHeight = heightMode == MeasureSpec.EXACTLY ? Math.min(inputHeight, height) : Math.min(bitmap.getHeight(), height);
        setMeasuredDimension(outputWidth, outputHeight);
    }

    public void setAngularOffsetX(float angularOffsetX) {
        this.angularOffsetX = angularOffsetX;
        // Offsets are only read in onDraw, so a redraw is needed for them to take effect.
        invalidate();
    }

    public void setAngularOffsetY(float angularOffsetY) {
        this.angularOffsetY = angularOffsetY;
        invalidate();
    }

    /**
     * Must not be null, because onDraw reads its width and height.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // 清除缓存的缩放图，重绘时按新图片生成
        blankBitmap = null;
        invalidate();
    }

    public void setBitmap(int bitmapRes, boolean isRgb565) {
        // Same as setBitmap(Bitmap), but it decodes the resource first and can use RGB_565 to save
        // memory.
        this.bitmap = getBitmapResources(getResources(), bitmapRes, isRgb565);
        blankBitmap = null;
        invalidate();
    }

    public void setSubscriptColor(int subscriptColor) {
        this.subscriptColor = subscriptColor;
        // The paint is what onDraw actually uses, so it must be updated along with the field.
        subscriptPaint.setColor(subscriptColor);
        invalidate();
    }

    /**
     * 设置角标显示的位置，支持上左下右的角
     */
    public void setSubscriptOrientation(int subscriptOrientation) {
        this.subscriptOrientation = subscriptOrientation;
        invalidate();
    }

    public void setSubscriptRadius(float subscriptRadius) {
        // A value of 0, or one that is too large for the view, is replaced on the next draw, as
        // described in onDraw.
        this.subscriptRadius = subscriptRadius;
        invalidate();
    }

    public void setSubscriptText(String subscriptText) {
        try {
            // Example: "150" is shown as "99+", while "42", "-5" and "abc" are stored as they are.
            // A null or non-numeric string throws inside parseInt/valueOf and is stored unchanged
            // by the catch, so null hides the badge.
            int temp = Integer.valueOf(subscriptText);
            if (temp > 99) {
                this.subscriptText = "99+";
            } else {
                this.subscriptText = subscriptText;
            }
        } catch (Exception e) {
            this.subscriptText = subscriptText;
        }

        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // Text colour goes through textPaint, so the paint is updated rather than only the field.
        textPaint.setColor(textColor);
        invalidate();
    }
}
