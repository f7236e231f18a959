// Stand-in for MPAndroidChart's BarChart (library not served here): only the members this app
// calls. Draws each entry as a plain bar of the data's bar width, centred on its x value, with the
// value label (ValueFormatter.getFormattedValue) above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar = true;
    private final float[] mFrom = new float[2];
    private final float[] mTo = new float[2];

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** The stand-in highlights nothing (it handles no touch), so this changes nothing. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /** The stand-in always leaves half a bar of room at both ends, as fitted bars do. */
    public void setFitBars(boolean enabled) {
    }

    @Override
    protected float getXPadding() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected boolean startsAtZero() {
        return true;
    }

    private float base() {
        return Math.max(mYMin, Math.min(0f, mYMax));
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float phaseY = mAnimator.getPhaseY();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < drawCount(set); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float y = base() + (e.getY() - base()) * phaseY;
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    drawBar(canvas, e.getX() - half, mYMin, e.getX() + half, mYMax);
                }
                mPaint.setColor(set.getColor());
                drawBar(canvas, e.getX() - half, base(), e.getX() + half, y);
            }
        }
    }

    private void drawBar(Canvas canvas, float x1, float y1, float x2, float y2) {
        toPixels(x1, y1, mFrom);
        toPixels(x2, y2, mTo);
        canvas.drawRect(Math.min(mFrom[0], mTo[0]), Math.min(mFrom[1], mTo[1]),
                Math.max(mFrom[0], mTo[0]), Math.max(mFrom[1], mTo[1]), mPaint);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float phaseY = mAnimator.getPhaseY();
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            float textSize = dp(set.getValueTextSize());
            mTextPaint.setTextSize(textSize);
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(isHorizontal() ? Paint.Align.LEFT : Paint.Align.CENTER);
            for (int i = 0; i < drawCount(set); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getX() < mXMin || e.getX() > mXMax) {
                    continue;
                }
                String label = getValueLabel(set, e);
                if (label == null) {
                    continue;
                }
                float y = base() + (e.getY() - base()) * phaseY;
                toPixels(e.getX(), y, mTo);
                boolean outside = mDrawValueAboveBar == (e.getY() >= 0f);
                if (isHorizontal()) {
                    float x = outside ? mTo[0] + dp(4f) : mTo[0] - dp(4f) - mTextPaint.measureText(label);
                    canvas.drawText(label, x, mTo[1] + textSize / 3f, mTextPaint);
                } else {
                    float baseline = outside ? mTo[1] - dp(4f) : mTo[1] + dp(2f) + textSize;
                    canvas.drawText(label, mTo[0], baseline, mTextPaint);
                }
            }
        }
    }
}
