// Replaces the colour picker library of package com.flask.colorpicker, which is not served here: a wheel of colour
// dots, hue round the circle and saturation out from the centre in `density` rings; a touch picks the dot under it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int density;
    private final OnColorSelectedListener listener;
    private int selectedColor;

    public ColorPickerView(Context context, int initialColor, int density, OnColorSelectedListener listener) {
        super(context);
        this.selectedColor = initialColor;
        this.density = Math.max(2, density);
        this.listener = listener;
        setMinimumHeight((int) (280 * context.getResources().getDisplayMetrics().density));
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Distance between two rings. */
    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    /** Ring 0 is the white centre; ring r has 6 * r dots. */
    private static int dots(int ring) {
        return Math.max(1, 6 * ring);
    }

    private int colorAt(int ring, int dot) {
        return Color.HSVToColor(new float[]{360f * dot / dots(ring), ring / (density - 1f), 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = step();
        for (int ring = 0; ring < density; ring++) {
            for (int dot = 0; dot < dots(ring); dot++) {
                double angle = 2 * Math.PI * dot / dots(ring);
                paint.setColor(colorAt(ring, dot));
                canvas.drawCircle(getWidth() / 2f + (float) (ring * step * Math.cos(angle)),
                        getHeight() / 2f + (float) (ring * step * Math.sin(angle)), step * 0.45f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step()));
        double turn = (Math.atan2(dy, dx) / (2 * Math.PI) + 1) % 1;
        int color = colorAt(ring, (int) Math.round(turn * dots(ring)) % dots(ring));
        if (color != selectedColor) {
            selectedColor = color;
            if (listener != null) listener.onColorSelected(color);
        }
        return true;
    }
}
