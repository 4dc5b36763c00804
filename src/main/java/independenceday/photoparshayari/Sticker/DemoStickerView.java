/*
 * Extends StickerView1 with a listener given at construction. On the down event that starts every
 * touch gesture, it first calls removeBorder on that listener. It then lets the frame layout
 * dispatch the event as usual, so children such as the delete control still receive it.
 */
package independenceday.photoparshayari.Sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A sticker that calls its OnTouchSticker each time a touch on it begins.
 */
public abstract class DemoStickerView extends StickerView1 {
    /**
     * Must not be null: the first touch calls it without any check.
     */
    private final OnTouchSticker onTouchSticker;

    public DemoStickerView(Context context, OnTouchSticker onTouchSticker) {
        super(context);
        this.onTouchSticker = onTouchSticker;
    }

    public DemoStickerView(Context context, AttributeSet attrs, OnTouchSticker onTouchSticker) {
        super(context, attrs);
        this.onTouchSticker = onTouchSticker;
    }

    public DemoStickerView(Context context, AttributeSet attrs, int defStyleAttr, OnTouchSticker onTouchSticker) {
        super(context, attrs, defStyleAttr);
        this.onTouchSticker = onTouchSticker;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onTouchSticker.removeBorder();
        }
        // The return value comes from normal dispatch, so this override never consumes a touch by
        // itself.
        return super.dispatchTouchEvent(event);
    }
}
