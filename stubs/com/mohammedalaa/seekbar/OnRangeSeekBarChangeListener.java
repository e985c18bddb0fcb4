/* Small working replacement for the range seek bar library, which is not served here. */
package com.mohammedalaa.seekbar;

public interface OnRangeSeekBarChangeListener {
    void onProgressChanged(RangeSeekBarView rangeSeekBarView, int progress, boolean fromUser);

    void onStartTrackingTouch(RangeSeekBarView rangeSeekBarView, int progress);

    void onStopTrackingTouch(RangeSeekBarView rangeSeekBarView, int progress);
}
