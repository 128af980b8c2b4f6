/*
 * Draws a barcode-scanner overlay on top of the ViewfinderView base: a mask around the framing
 * rectangle, an optional border, corner brackets, a scan line, a hint text, a torch button and
 * possible result points. onDraw reads framingRect and previewSize after refreshSizes and, while
 * no result bitmap is set, reschedules itself every 80 ms, which animates the scan line and fades
 * result points. Every step shares the inherited paint, so each sets its own colour or text size.
 * drawTorchButton records the bounds that onTouchEvent hit-tests, and torchOn is reported through
 * TorchListener.
 */
package velsalix.com.hrssipad.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.zxing.ResultPoint;
import com.jess.arms.util.b;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

import velsalix.com.hrssipad.R;

public class ZxingViewFinderView extends ViewfinderView {

    /**
     * Optional; without it torch taps only change the drawn state.
     */
    private TorchListener torchListener;
    private int torchPadding;

    public interface TorchListener {
        void onTorchToggled(boolean on);
    }

    public ZxingViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();

        // Indices 0 to 10 are positions in the generated R.styleable.ZxingViewFinderView array and
        // must track its order if attributes change. Numeric defaults such as 2, 24, 14 and 40
        // come back as raw pixels when an attribute is absent, and a missing hintText stays null
        // until drawHint replaces it.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ZxingViewFinderView);
        frameColor = typedArray.getColor(0, resources.getColor(R.color.zxl_viewfinder_frame));
        frameWidth = typedArray.getDimension(4, 0);
        cornerColor = typedArray.getColor(1, resources.getColor(R.color.zxl_viewfinder_corner));
        cornerWidth = typedArray.getDimension(3, 2);
        cornerLength = typedArray.getDimension(2, 24);
        scanLineResId = typedArray.getResourceId(5, 0);
        hintText = typedArray.getString(6);
        textSize = typedArray.getDimension(10, 14);
        textColor = typedArray.getColor(7, resources.getColor(R.color.zxl_viewfinder_frame));
        textMargin = typedArray.getDimension(9, 40);
        textBelow = typedArray.getBoolean(8, true);
        typedArray.recycle();
    }

    private void drawResultPoints(Canvas canvas, Rect frame, Rect previewFrame) {
        // Result points arrive in preview coordinates and are scaled into the frame: a 600-wide
        // frame over a 1200-wide preview gives scaleX 0.5, so a point at x 400 lands at frame.left
        // + 200.
        float scaleX = frame.width() / (float) previewFrame.width();
        float scaleY = frame.height() / (float) previewFrame.height();

        List<ResultPoint> currentPossible = possibleResultPoints;
        List<ResultPoint> currentLast = lastPossibleResultPoints;
        int frameLeft = frame.left;
        int frameTop = frame.top;
        // Points found since the last frame are drawn large and brighter, then become the last set
        // while a fresh list collects new ones; an empty batch clears the last set, so stale
        // points vanish after one faded frame.
        if (currentPossible.isEmpty()) {
            lastPossibleResultPoints = null;
        } else {
            possibleResultPoints = new ArrayList<>(5);
            lastPossibleResultPoints = currentPossible;
            paint.setAlpha(160);
            paint.setColor(resultPointColor);
            for (ResultPoint point : currentPossible) {
                canvas.drawCircle(
                        (int) (point.getX() * scaleX) + frameLeft,
                        (int) (point.getY() * scaleY) + frameTop,
                        6.0f,
                        paint);
            }
        }
        // The previous batch is drawn smaller and dimmer, giving a one-frame trail.
        if (currentLast != null) {
            paint.setAlpha(80);
            paint.setColor(resultPointColor);
            float radius = 3.0f;
            for (ResultPoint point : currentLast) {
                canvas.drawCircle(
                        (int) (point.getX() * scaleX) + frameLeft,
                        (int) (point.getY() * scaleY) + frameTop,
                        radius,
                        paint);
            }
        }
    }

    private void drawHint(Canvas canvas, Rect frame, int width) {
        // A null or empty hint becomes an empty string so measureText and drawText get a non-null
        // value.
        if (TextUtils.isEmpty(hintText)) {
            hintText = "";
        }
        paint.setColor(textColor);
        paint.setTextSize(textSize);

        float textWidth = paint.measureText(hintText);
        // Centred across the whole canvas width, not the frame; y is a text baseline textMargin
        // below the frame bottom or above its top.
        float x = (width - textWidth) / 2;

        float y;
        if (textBelow) {
            y = frame.bottom + textMargin;
        } else {
            y = frame.top - textMargin;
        }

        canvas.drawText(hintText, x, y, paint);
    }

    private void drawScanLine(Canvas canvas, Rect frame) {
        // Without a scan-line image, a 3-pixel bar stays at the frame's vertical centre and only
        // its alpha steps through SCANNER_ALPHA once per frame.
        if (scanLineResId == 0) {
            paint.setColor(laserColor);
            paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
            scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
            int scanLineTop = frame.height() / 2 + frame.top;
            canvas.drawRect(frame.left + 2, scanLineTop - 1, frame.right - 1, scanLineTop + 2, paint);
        } else {
            // Decoded on first use and reused; if decoding yields null nothing is drawn and
            // decoding is retried next frame.
            if (scanLineBitmap == null) {
                scanLineBitmap = BitmapFactory.decodeResource(getResources(), scanLineResId);
            }
            if (scanLineBitmap != null) {
                int bitmapHeight = scanLineBitmap.getHeight();
                // Clamping bounces the image between frame.top and frame.bottom - bitmapHeight:
                // with top 100, bottom 500 and a 20-pixel image it moves 10 pixels per frame from
                // 100 to 480, then reverses.
                if (scanLineY < frame.top) {
                    scanLineY = frame.top;
                    scanDirection = 1;
                }
                if (scanLineY > frame.bottom - bitmapHeight) {
                    scanLineY = frame.bottom - bitmapHeight;
                    scanDirection = -1;
                }
                Rect destRect = new Rect(frame.left, scanLineY, frame.right, scanLineY + bitmapHeight);
                canvas.drawBitmap(scanLineBitmap, null, destRect, paint);
                scanLineY += scanDirection * 10;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Lets the base class update framingRect and previewSize before they are read.
        refreshSizes();

        Rect frame = framingRect;
        Rect previewFrame = previewSize == null ? null : new Rect(0, 0, previewSize.width, previewSize.height);
        // Nothing is drawn, and no redraw is scheduled, until the base has both a framing
        // rectangle and a preview size.
        if (frame == null || previewFrame == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        drawMask(canvas, frame, width, height);

        if (resultBitmap != null) {
            // Draw the semi-transparent result bitmap over the framing rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // Later layers paint over earlier ones, and each step resets the shared paint it
            // needs.
            drawFrame(canvas, frame);

            drawCorners(canvas, frame);

            drawScanLine(canvas, frame);

            drawHint(canvas, frame, width);

            drawTorchButton(canvas, frame, width);

            drawResultPoints(canvas, frame, previewFrame);

            // Only the frame plus a 6-pixel margin, matching the largest result-point radius, is
            // redrawn after 80 ms; this keeps the scan line moving while no result is shown.
            postInvalidateDelayed(80L, frame.left - 6, frame.top - 6, frame.right + 6,
                    frame.bottom + 6);
        }
    }

    private void drawCorners(Canvas canvas, Rect frame) {
        // Zero or negative width or length turns brackets off. Otherwise each corner is two bars
        // forming an L just outside the frame, cornerWidth thick and cornerLength long, with the
        // top-left pair shortened by b.a(getContext(), 2.5f).
        if (cornerWidth <= 0 || cornerLength <= 0) {
            return;
        }

        // 画四个角
        paint.setColor(cornerColor);

        // 左上角
        canvas.drawRect(frame.left - cornerWidth, frame.top - cornerWidth,
                frame.left + cornerLength - b.a(getContext(), 2.5f), frame.top, paint);

        canvas.drawRect(frame.left - cornerWidth, frame.top - cornerWidth,
                frame.left, frame.top + cornerLength - b.a(getContext(), 2.5f), paint);

        // 左下角
        canvas.drawRect(frame.left - cornerWidth,
                frame.bottom + cornerWidth - cornerLength, frame.left, frame.bottom + cornerWidth,
                paint);
        // With frame.left 100, cornerWidth 2 and cornerLength 24, this bar spans x 98 to 122 and y
        // frame.bottom to frame.bottom + 2.
        canvas.drawRect(frame.left - cornerWidth,
                frame.bottom,
                frame.left - cornerWidth + cornerLength,
                frame.bottom + cornerWidth,
                paint);

        // 右上角
        canvas.drawRect(frame.right + cornerWidth - cornerLength,
                frame.top - cornerWidth,
                frame.right + cornerWidth,
                frame.top,
                paint);
        canvas.drawRect(frame.right,
                frame.top - cornerWidth,
                frame.right + cornerWidth,
                frame.top - cornerWidth + cornerLength,
                paint);

        // 右下角
        canvas.drawRect(frame.right + cornerWidth - cornerLength,
                frame.bottom,
                frame.right + cornerWidth,
                frame.bottom + cornerWidth,
                paint);
        canvas.drawRect(frame.right,
                frame.bottom + cornerWidth - cornerLength,
                frame.right + cornerWidth,
                frame.bottom + cornerWidth,
                paint);
    }

    private void drawTorchButton(Canvas canvas, Rect frame, int width) {


        String imageHint;
        // Label and bitmap both follow torchOn, so the drawing shows the last toggle even before
        // any listener reacts.
        if (torchOn) {
            imageHint = "轻触关灯";
        } else {
            imageHint = "轻触开灯";
        }
        paint.setColor(textColor); // Use the same color as the hint text
        // Overrides the size drawHint set; the next frame's drawHint sets it again.
        paint.setTextSize(b.a(getContext(), 13f));

        // Measure text width to center it
        float textWidth = paint.measureText(imageHint);
        float textX = (width - textWidth) / 2;
        float textY = frame.bottom + textMargin - b.a(getContext(), 35f);

        Bitmap buttonBitmap;

        // Select button image based on state
        if (torchOn) {
            buttonBitmap = torchOnBitmap;
        } else {
            buttonBitmap = torchOffBitmap;
        }

        // Calculate button position based on frame bottom
        int buttonWidth = buttonBitmap.getWidth();
        int buttonHeight = buttonBitmap.getHeight();

        // The bitmap is scaled into a rect two thirds of its width wide, centred on the canvas,
        // from b.a(getContext(), 25f) plus its height above frame.bottom down to b.a(getContext(),
        // 35f) above frame.bottom.
        int buttonX = canvas.getWidth() / 2 - buttonWidth / 3;
        int buttonY = frame.bottom - buttonHeight - b.a(getContext(), 25f);

        // Remember the button bounds for touch handling
        torchLeft = buttonX;
        // These bounds equal the drawn button rect and are the only input to the hit test in
        // onTouchEvent; before the first draw all four are zero.
        torchTop = buttonY;
        torchRight = canvas.getWidth() / 2 + buttonWidth / 3;
        torchBottom = frame.bottom - b.a(getContext(), 35f);
        // Draw the scaled button bitmap
        Rect buttonRect = new Rect(buttonX, buttonY, canvas.getWidth() / 2 + buttonWidth / 3, frame.bottom - b.a(getContext(), 35f));
        canvas.drawBitmap(buttonBitmap, null, buttonRect, paint);


        canvas.drawText(imageHint, textX, textY, paint);
    }

    public void setOnLightTurnListener(TorchListener torchListener) {
        this.torchListener = torchListener;
    }

    /**
     * Local state only; nothing here switches a light, and the value is passed to TorchListener on
     * touch release.
     */
    private boolean torchOn = false;

    private int torchLeft, torchTop, torchRight, torchBottom;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit area is the last drawn button rect widened by torchPadding on both sides
                // and extended downward by b.a(getContext(), 20f); a press inside flips torchOn at
                // once, so the next frame draws the other icon.
                if (x > torchLeft - torchPadding && x < torchRight + torchPadding && y > torchTop && y < (torchBottom + b.a(getContext(), 20f))) {
                    torchOn = !torchOn;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Reports on every release, including after a press outside the button, in which
                // case the unchanged state is sent again.
                if (torchListener != null) {
                    torchListener.onTorchToggled(torchOn);
                }
                break;
        }
        // Consuming every event is what makes ACTION_UP arrive after ACTION_DOWN.
        return true;
    }

    private void drawFrame(Canvas canvas, Rect frame) {
        // frameWidth defaults to 0, so the border is off unless the attribute sets it; when on,
        // four bars are drawn inside the frame edges.
        if (frameWidth <= 0) {
            return;
        }
        paint.setColor(frameColor);
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + frameWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + frameWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - frameWidth, frame.top, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - frameWidth, frame.right, frame.bottom, paint);
    }

    private float frameWidth;
    private int frameColor;


    private int cornerColor;
    private float cornerWidth;
    private float cornerLength;

    private int scanLineY;
    private int scanDirection = 1;
    private Bitmap scanLineBitmap;
    private int scanLineResId;

    private float textSize;
    private int textColor;
    private float textMargin;
    private boolean textBelow;

    private String hintText;
    /**
     * Decoded in field initializers, which run after the base constructor returns and before the
     * constructor body.
     */
    private Bitmap torchOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_torch);
    private Bitmap torchOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_no_torch);

    private void drawMask(Canvas canvas, Rect frame, int width, int height) {
        // Covers the four bands around the frame; the + 1 offsets start the right and bottom bands
        // one pixel past frame.right and frame.bottom.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }

    {
        // Runs with the field initializers, before the constructor body; widens the torch hit area
        // horizontally in onTouchEvent.
        torchPadding = b.a(getContext(), 8f);
    }


}
