/* Small working replacement for the range seek bar library, which is not served here. */
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSeekBarView extends SeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMinValue(int minValue) {
        setMin(minValue);
    }

    public void setMaxValue(int maxValue) {
        setMax(maxValue);
    }

    public void setCurrentValue(int value) {
        setProgress(value);
    }

    public void setCircleFillColor(int color) {
        setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setCircleTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setFillColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setOnRangeSeekBarViewChangeListener(final OnRangeSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(RangeSeekBarView.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(RangeSeekBarView.this, getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(RangeSeekBarView.this, getProgress());
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = getThumb().getBounds();
        canvas.drawText(String.valueOf(getProgress()), getPaddingLeft() - getThumbOffset() + bounds.centerX(),
                getPaddingTop() + bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
