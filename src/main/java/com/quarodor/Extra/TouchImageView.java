/*
 * An ImageView that passes every touch to a ScaleGestureDetector. The detector's listener scales
 * the image matrix around the pinch's focus point. On the first pinch the view switches to matrix
 * scaling, starting from the matrix that its current scale type produced.
 */
package com.quarodor.Extra;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that the user can pinch to zoom in and out of its image.
 */
public class TouchImageView extends ImageView {

    /**
     * Collects every pinch. It is copied from the image matrix only on the first pinch, so later
     * factors multiply: for example, 1.5 and then 2 give three times the starting scale.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The first pinch starts from the matrix that the layout's scale type gave.
                        if (getScaleType() != ScaleType.MATRIX) {
                            matrix.set(getImageMatrix());
                            setScaleType(ScaleType.MATRIX);
                        }
                        // Scaling about the focus point keeps the spot under the fingers in place.
                        matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                                detector.getFocusX(), detector.getFocusY());
                        setImageMatrix(matrix);
                        return true;
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Every touch is claimed and super.onTouchEvent is never called, so the ImageView's own
        // click handling does not run.
        return true;
    }
}
