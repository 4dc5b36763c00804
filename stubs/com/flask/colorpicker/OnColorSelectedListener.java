// Replacement for the colour picker library, written for this project: what a tap on a colour
// tells.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
