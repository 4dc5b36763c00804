/*
 * After the normal measure, shrinks the text one pixel at a time and measures again, for as long
 * as the last laid-out line ends before the end of the text. It stops at 8 px.
 */
package independenceday.photoparshayari.Sticker;

import android.content.Context;
import android.text.Layout;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text shrinks, down to a smallest size, while it does not fit in its lines.
 */
public class AutoResizeTextView extends TextView {
    private static final float MIN_TEXT_SIZE_PX = 8;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // getLayout can be null before the first layout, and then nothing shrinks. For example,
        // text at 20 px that first fits at 15 px takes five passes, each a full re-measure.
        while (layout != null && layout.getLineEnd(layout.getLineCount() - 1) < getText().length()
                && getTextSize() > MIN_TEXT_SIZE_PX) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            layout = getLayout();
        }
    }
}
