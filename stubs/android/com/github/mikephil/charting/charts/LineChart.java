// Stand-in for MPAndroidChart's LineChart (library not served here): draws each data set as a
// plain polyline with a circle on every point and the value label (ValueFormatter.getFormattedValue)
// above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private final float[] mPoint = new float[2];

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet set : mData.getDataSets()) {
            int count = drawCount(set);
            if (count == 0) {
                continue;
            }
            Path path = new Path();
            float firstX = 0f;
            float lastX = 0f;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                toPixels(e.getX(), e.getY() * phaseY, mPoint);
                if (i == 0) {
                    path.moveTo(mPoint[0], mPoint[1]);
                    firstX = mPoint[0];
                } else {
                    path.lineTo(mPoint[0], mPoint[1]);
                }
                lastX = mPoint[0];
            }
            mPaint.setPathEffect(null);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(lastX, mContent.bottom);
                fill.lineTo(firstX, mContent.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                // The fill takes the line colour; the library fills with the set's own fill
                // colour, which defaults to a light blue.
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);

            float radius = dp(set.getCircleRadius());
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                toPixels(e.getX(), e.getY() * phaseY, mPoint);
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(mPoint[0], mPoint[1], radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(mPoint[0], mPoint[1], radius / 2f, mPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float lift = dp(set.getCircleRadius()) + dp(4f);
            for (int i = 0; i < drawCount(set); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < mXMin || e.getX() > mXMax) {
                    continue;
                }
                String label = getValueLabel(set, e);
                if (label != null) {
                    toPixels(e.getX(), e.getY() * phaseY, mPoint);
                    canvas.drawText(label, mPoint[0], mPoint[1] - lift, mTextPaint);
                }
            }
        }
    }
}
