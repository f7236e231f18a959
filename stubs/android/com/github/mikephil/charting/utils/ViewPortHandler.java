// Stand-in for MPAndroidChart's ViewPortHandler (library not served here): the chart's content
// area and its zoom / pan matrix (scale kept at 1 or more, pan kept inside the content).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {

    protected final Matrix mMatrixTouch = new Matrix();
    protected final RectF mContentRect = new RectF();
    private final float[] mValues = new float[9];
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX;
    private float mTransY;

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limitTransAndScale();
        if (invalidate) {
            chart.invalidate();
        }
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    private void limitTransAndScale() {
        mMatrixTouch.getValues(mValues);
        mScaleX = Math.max(1f, mValues[Matrix.MSCALE_X]);
        mScaleY = Math.max(1f, mValues[Matrix.MSCALE_Y]);
        float maxTransX = -mContentRect.width() * (mScaleX - 1f);
        float maxTransY = -mContentRect.height() * (mScaleY - 1f);
        mTransX = Math.min(Math.max(mValues[Matrix.MTRANS_X], maxTransX), 0f);
        mTransY = Math.min(Math.max(mValues[Matrix.MTRANS_Y], maxTransY), 0f);
        mValues[Matrix.MSCALE_X] = mScaleX;
        mValues[Matrix.MSCALE_Y] = mScaleY;
        mValues[Matrix.MTRANS_X] = mTransX;
        mValues[Matrix.MTRANS_Y] = mTransY;
        mMatrixTouch.setValues(mValues);
    }

    /** Called by the chart on each draw with the area inside its axes. */
    public void restrainViewPort(float left, float top, float right, float bottom) {
        // The arguments are taken as the edges themselves; the library's restrainViewPort takes
        // offsets from the chart's sides and subtracts right and bottom from the chart size.
        mContentRect.set(left, top, right, bottom);
        limitTransAndScale();
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public float getTransX() {
        return mTransX;
    }

    public float getTransY() {
        return mTransY;
    }
}
