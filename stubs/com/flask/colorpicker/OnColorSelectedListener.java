// Replaces the colour picker library of package com.flask.colorpicker, which is not served here: told of each colour
// that a touch on the wheel picks.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
