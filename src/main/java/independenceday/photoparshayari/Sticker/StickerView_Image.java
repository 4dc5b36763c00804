/*
 * An abstract StickerView1 whose subclasses must also return a StickerTextView from
 * getCurrentTextView and from getCurrentClass. Its constructors only pass arguments through, so
 * getMainView still runs during construction.
 */
package independenceday.photoparshayari.Sticker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A sticker whose main view shows a picture.
 */
public abstract class StickerView_Image extends StickerView1 {

    public StickerView_Image(Context context) {
        super(context);
    }

    public StickerView_Image(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView_Image(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract StickerTextView getCurrentTextView();

    public abstract StickerTextView getCurrentClass();
}
