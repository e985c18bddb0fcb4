/* Small working replacement for the colour picker library, which is not served here. */
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    CIRCLE
}
