// Stand-in for MPAndroidChart's BarLineChartBase (library not served here): the part shared by bar
// and line charts. Keeps the two y axes and the grid switches the app sets, works out the
// value ranges, and draws grid lines, axis lines, axis labels (texts from each axis's
// ValueFormatter.getFormattedValue), the legend and borders around what the subclass draws.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected static final ValueFormatter DEFAULT_VALUE_FORMATTER = new DefaultValueFormatter(1);

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mDrawBorders;

    /** Ranges and content area, worked out again on every draw. */
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mPoint = new float[2];
    private final float[] mPoint2 = new float[2];

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    // The stand-in has no drag or pinch gestures (see setTouchEnabled), so these switches change
    // nothing.
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** True when x runs up the screen and values run across (horizontal bars). */
    protected boolean isHorizontal() {
        return false;
    }

    /** Room added on each side of the data's x range (half a bar for bar charts). */
    protected float getXPadding() {
        return 0f;
    }

    /** Whether the automatic value range always includes 0 (bar charts). */
    protected boolean startsAtZero() {
        return false;
    }

    /** The value label of one entry. */
    protected String getValueLabel(IDataSet<? extends Entry> set, Entry e) {
        ValueFormatter formatter = set.getValueFormatter() == null ? DEFAULT_VALUE_FORMATTER : set.getValueFormatter();
        return formatter.getFormattedValue(e.getY());
    }

    /** How many entries of the set the x animation has reached so far. */
    protected int drawCount(IDataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
    }

    /** Draws the bars or lines, clipped to the content area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value labels. */
    protected abstract void drawValues(Canvas canvas);

    /** Screen position of the chart value (x, y), written to out[0], out[1]. */
    protected void toPixels(float x, float y, float[] out) {
        float fx = (x - mXMin) / (mXMax - mXMin);
        float fy = (y - mYMin) / (mYMax - mYMin);
        float relX;
        float relY;
        if (isHorizontal()) {
            relX = fy * mContent.width();
            relY = (1f - fx) * mContent.height();
        } else {
            relX = fx * mContent.width();
            relY = (1f - fy) * mContent.height();
        }
        out[0] = mContent.left + relX * mViewPortHandler.getScaleX() + mViewPortHandler.getTransX();
        out[1] = mContent.top + relY * mViewPortHandler.getScaleY() + mViewPortHandler.getTransY();
    }

    protected void calcMinMax() {
        float pad = getXPadding();
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - pad;
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + pad;
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax = mXMin + 1f;
        }
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        if (startsAtZero()) {
            dataMin = Math.min(0f, dataMin);
            dataMax = Math.max(0f, dataMax);
        }
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.abs(dataMax) == 0f ? 1f : Math.abs(dataMax);
        }
        // Both y axes share the left axis's range.
        boolean keepZero = startsAtZero() && dataMin == 0f;
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : (keepZero ? 0f : dataMin - range * 0.1f);
        mYMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : dataMax + range * 0.1f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    /** x values that get a label: whole steps (index-based data), about labelCount of them. */
    protected List<Float> computeXLabels() {
        float range = mXMax - mXMin;
        float raw = range / mXAxis.getLabelCount();
        float step = raw <= 1.5f ? 1f : (float) Math.ceil(raw);
        if (mXAxis.isGranularityEnabled() && step < mXAxis.getGranularity()) {
            step = mXAxis.getGranularity();
        }
        List<Float> values = new ArrayList<>();
        double first = Math.ceil(mXMin / step) * step;
        for (int i = 0; first + i * step <= mXMax + 1e-4 && i < 1000; i++) {
            values.add((float) (first + i * step));
        }
        return values;
    }

    /** y values that get a label: round steps, about labelCount of them. */
    protected List<Float> computeYLabels(AxisBase axis) {
        double range = mYMax - mYMin;
        double raw = range / axis.getLabelCount();
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
        double step = nice * magnitude;
        List<Float> values = new ArrayList<>();
        double first = Math.ceil(mYMin / step) * step;
        for (int i = 0; first + i * step <= mYMax + step * 1e-4 && i < 1000; i++) {
            values.add((float) (first + i * step));
        }
        return values;
    }

    private float maxLabelWidth(AxisBase axis, List<Float> values) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float max = 0f;
        for (float v : values) {
            String label = axis.getValueFormatter().getFormattedValue(v);
            if (label != null) {
                max = Math.max(max, mTextPaint.measureText(label));
            }
        }
        return max;
    }

    private List<IDataSet<? extends Entry>> legendSets() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!TextUtils.isEmpty(set.getLabel())) {
                sets.add(set);
            }
        }
        return sets;
    }

    private float legendHeight() {
        if (!mLegend.isEnabled() || legendSets().isEmpty()) {
            return 0f;
        }
        return dp(mLegend.getTextSize()) + dp(6f);
    }

    private boolean xLabelsOnTop() {
        return mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
    }

    private void computeContent(List<Float> xLabels, List<Float> yLabels) {
        float left = getPaddingLeft() + dp(5f);
        float top = getPaddingTop() + dp(5f);
        float right = getWidth() - getPaddingRight() - dp(5f);
        float bottom = getHeight() - getPaddingBottom() - dp(5f) - legendHeight();

        float valueRoom = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            if (isHorizontal()) {
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                for (int i = 0; i < set.getEntryCount(); i++) {
                    String label = getValueLabel(set, set.getEntryForIndex(i));
                    if (label != null) {
                        valueRoom = Math.max(valueRoom, mTextPaint.measureText(label) + dp(4f));
                    }
                }
            } else {
                valueRoom = Math.max(valueRoom, dp(set.getValueTextSize()) + dp(4f));
            }
        }
        if (isHorizontal()) {
            right -= valueRoom;
        } else {
            top += valueRoom;
        }

        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            if (isHorizontal()) {
                left += maxLabelWidth(mXAxis, xLabels) + dp(4f);
            } else if (xLabelsOnTop()) {
                top += dp(mXAxis.getTextSize()) + dp(4f);
            } else {
                bottom -= dp(mXAxis.getTextSize()) + dp(4f);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            if (isHorizontal()) {
                top += dp(mAxisLeft.getTextSize()) + dp(4f);
            } else {
                left += maxLabelWidth(mAxisLeft, yLabels) + dp(4f);
            }
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            if (isHorizontal()) {
                bottom -= dp(mAxisRight.getTextSize()) + dp(4f);
            } else {
                right -= maxLabelWidth(mAxisRight, yLabels) + dp(4f);
            }
        }
        mContent.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
        mViewPortHandler.restrainViewPort(mContent.left, mContent.top, mContent.right, mContent.bottom);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        List<Float> xLabels = computeXLabels();
        List<Float> yLabels = computeYLabels(mAxisLeft);
        computeContent(xLabels, yLabels);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawGrid(canvas, xLabels, yLabels);

        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restore();

        drawAxisLines(canvas);
        drawXLabels(canvas, xLabels);
        drawYLabels(canvas, mAxisLeft, yLabels);
        drawYLabels(canvas, mAxisRight, yLabels);
        drawValues(canvas);
        drawLegend(canvas);

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2) {
        toPixels(x1, y1, mPoint);
        toPixels(x2, y2, mPoint2);
        canvas.drawLine(mPoint[0], mPoint[1], mPoint2[0], mPoint2[1], mPaint);
    }

    private void strokePaint(int color, float widthDp, AxisBase dashedAxis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(widthDp));
        mPaint.setPathEffect(dashedAxis == null ? null : dashedAxis.getGridDashPathEffect());
    }

    private void drawGrid(Canvas canvas, List<Float> xLabels, List<Float> yLabels) {
        canvas.save();
        canvas.clipRect(mContent);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            strokePaint(mXAxis.getGridColor(), mXAxis.getGridLineWidth(), mXAxis);
            for (float x : xLabels) {
                line(canvas, x, mYMin, x, mYMax);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                strokePaint(axis.getGridColor(), axis.getGridLineWidth(), axis);
                for (float y : yLabels) {
                    line(canvas, mXMin, y, mXMax, y);
                }
            }
            if (axis.isDrawZeroLineEnabled() && mYMin <= 0f && mYMax >= 0f) {
                strokePaint(Color.GRAY, 1f, null);
                line(canvas, mXMin, 0f, mXMax, 0f);
            }
        }
        canvas.restore();
    }

    private void drawAxisLines(Canvas canvas) {
        RectF c = mContent;
        if (isHorizontal()) {
            axisLine(canvas, mXAxis, c.left, c.top, c.left, c.bottom);
            axisLine(canvas, mAxisLeft, c.left, c.top, c.right, c.top);
            axisLine(canvas, mAxisRight, c.left, c.bottom, c.right, c.bottom);
        } else {
            float xLineY = xLabelsOnTop() ? c.top : c.bottom;
            axisLine(canvas, mXAxis, c.left, xLineY, c.right, xLineY);
            axisLine(canvas, mAxisLeft, c.left, c.top, c.left, c.bottom);
            axisLine(canvas, mAxisRight, c.right, c.top, c.right, c.bottom);
        }
    }

    private void axisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (axis.isEnabled() && axis.isDrawAxisLineEnabled()) {
            strokePaint(axis.getAxisLineColor(), axis.getAxisLineWidth(), null);
            canvas.drawLine(x1, y1, x2, y2, mPaint);
        }
    }

    private void textPaint(AxisBase axis, Paint.Align align) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
    }

    private void drawXLabels(Canvas canvas, List<Float> xLabels) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        float textSize = dp(mXAxis.getTextSize());
        textPaint(mXAxis, isHorizontal() ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (float x : xLabels) {
            toPixels(x, mYMin, mPoint);
            String label = mXAxis.getValueFormatter().getFormattedValue(x);
            if (label == null) {
                continue;
            }
            if (isHorizontal()) {
                if (mPoint[1] < mContent.top - 1f || mPoint[1] > mContent.bottom + 1f) {
                    continue;
                }
                canvas.drawText(label, mContent.left - dp(4f), mPoint[1] + textSize / 3f, mTextPaint);
            } else {
                if (mPoint[0] < mContent.left - 1f || mPoint[0] > mContent.right + 1f) {
                    continue;
                }
                float y = xLabelsOnTop() ? mContent.top - dp(4f) : mContent.bottom + dp(2f) + textSize;
                canvas.drawText(label, mPoint[0], y, mTextPaint);
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, List<Float> yLabels) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float textSize = dp(axis.getTextSize());
        if (isHorizontal()) {
            textPaint(axis, Paint.Align.CENTER);
        } else {
            textPaint(axis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        }
        for (float y : yLabels) {
            toPixels(mXMin, y, mPoint);
            String label = axis.getValueFormatter().getFormattedValue(y);
            if (label == null) {
                continue;
            }
            if (isHorizontal()) {
                float baseline = left ? mContent.top - dp(4f) : mContent.bottom + dp(2f) + textSize;
                canvas.drawText(label, mPoint[0], baseline, mTextPaint);
            } else {
                float x = left ? mContent.left - dp(4f) : mContent.right + dp(4f);
                canvas.drawText(label, x, mPoint[1] + textSize / 3f, mTextPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        List<IDataSet<? extends Entry>> sets = legendSets();
        if (!mLegend.isEnabled() || sets.isEmpty()) {
            return;
        }
        float textSize = dp(mLegend.getTextSize());
        float formSize = dp(8f);
        float formGap = dp(5f);
        float entryGap = dp(10f);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        float rowWidth = entryGap * (sets.size() - 1);
        for (IDataSet<? extends Entry> set : sets) {
            rowWidth += formSize + formGap + mTextPaint.measureText(set.getLabel());
        }
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                ? (getWidth() - rowWidth) / 2f
                : getPaddingLeft() + dp(5f);
        float centerY = getHeight() - getPaddingBottom() - dp(5f) - (textSize + dp(6f)) / 2f;
        for (IDataSet<? extends Entry> set : sets) {
            drawLegendForm(canvas, x, centerY, formSize, set.getColor());
            canvas.drawText(set.getLabel(), x + formSize + formGap, centerY + textSize / 3f, mTextPaint);
            x += formSize + formGap + mTextPaint.measureText(set.getLabel()) + entryGap;
        }
    }

    private void drawLegendForm(Canvas canvas, float x, float centerY, float size, int color) {
        mPaint.setColor(color);
        mPaint.setPathEffect(null);
        switch (mLegend.getForm()) {
            case CIRCLE:
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + size / 2f, centerY, size / 2f, mPaint);
                break;
            case LINE:
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(3f));
                canvas.drawLine(x, centerY, x + size, centerY, mPaint);
                break;
            default:
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, mPaint);
                break;
        }
    }
}
