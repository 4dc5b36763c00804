// Replacement for the colour picker library, written for this project: a palette of round
// swatches, the initial colour first and then one colour a hue step; a tap selects one.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private static final int COLUMNS = 5;

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final Integer[] colors;
    private int selected;
    private final OnColorSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context, int initialColor, int density, OnColorSelectedListener listener) {
        super(context);
        this.listener = listener;
        colors = new Integer[density + 1];
        colors[0] = initialColor;
        for (int i = 0; i < density; i++) {
            colors[i + 1] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }
        paint.setStrokeWidth(4);
    }

    public int getSelectedColor() {
        return colors[selected];
    }

    public Integer[] getAllColors() {
        return colors;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = (colors.length + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, rows * width / COLUMNS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COLUMNS;
        for (int i = 0; i < colors.length; i++) {
            float cx = (i % COLUMNS + 0.5f) * cell;
            float cy = (i / COLUMNS + 0.5f) * cell;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawCircle(cx, cy, cell * 0.35f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(i == selected ? Color.BLACK : Color.LTGRAY);
            canvas.drawCircle(cx, cy, cell * 0.42f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float cell = getWidth() / (float) COLUMNS;
            // Picks the grid cell under the finger, for example x 130 and y 70 with a 100 px cell
            // give index 1 * 5 + 1 = 6, and ignores points past the last swatch. The library's
            // wheel instead picks the colour circle nearest the touch.
            int index = (int) (event.getY() / cell) * COLUMNS + (int) (event.getX() / cell);
            if (index >= 0 && index < colors.length) {
                selected = index;
                listener.onColorSelected(colors[index]);
                invalidate();
            }
        }
        return true;
    }
}
