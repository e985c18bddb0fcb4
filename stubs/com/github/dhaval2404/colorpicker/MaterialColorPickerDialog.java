/* Small working replacement for the colour picker library, which is not served here. */
package com.github.dhaval2404.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;
import com.github.dhaval2404.colorpicker.model.ColorSwatch;

public class MaterialColorPickerDialog {

    public static class Builder {
        private final Context context;
        private String title;
        private ColorSwatch colorSwatch = ColorSwatch._700;
        private ColorListener colorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * This stub ignores the shape and show draws every swatch as a circle, whereas the library
         * draws swatches in the shape passed here.
         */
        public Builder setColorShape(ColorShape colorShape) {
            return this;
        }

        public Builder setColorSwatch(ColorSwatch colorSwatch) {
            this.colorSwatch = colorSwatch;
            return this;
        }

        public Builder setColorListener(ColorListener colorListener) {
            this.colorListener = colorListener;
            return this;
        }

        public void show() {
            final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).create();
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(5);
            int size = (int) (48 * context.getResources().getDisplayMetrics().density);
            for (final String colorHex : colorSwatch.colors) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(Color.parseColor(colorHex));
                View view = new View(context);
                view.setBackground(drawable);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = size;
                params.height = size;
                params.setMargins(size / 6, size / 6, size / 6, size / 6);
                grid.addView(view, params);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        colorListener.onColorSelected(Color.parseColor(colorHex), colorHex);
                    }
                });
            }
            dialog.setView(grid);
            dialog.show();
        }
    }
}
