/* Small working replacement for the colour picker library, which is not served here. */
package com.github.dhaval2404.colorpicker.listener;

public interface ColorListener {
    void onColorSelected(int color, String colorHex);
}
