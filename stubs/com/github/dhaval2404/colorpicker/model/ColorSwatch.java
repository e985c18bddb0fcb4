/* Small working replacement for the colour picker library, which is not served here. */
package com.github.dhaval2404.colorpicker.model;

public enum ColorSwatch {
    _700("#D32F2F", "#C2185B", "#7B1FA2", "#512DA8", "#303F9F", "#1976D2", "#0288D1", "#0097A7", "#00796B",
            "#388E3C", "#689F38", "#AFB42B", "#FBC02D", "#FFA000", "#F57C00", "#E64A19", "#5D4037", "#616161", "#455A64");

    public final String[] colors;

    ColorSwatch(String... colors) {
        this.colors = colors;
    }
}
