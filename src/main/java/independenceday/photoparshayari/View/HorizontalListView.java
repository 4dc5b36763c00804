/*
 * A Gallery subclass that adds only the two-argument constructor that layout inflation calls.
 */
package independenceday.photoparshayari.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The editor's strips: the framework's Gallery already shows its adapter's items in one
 * horizontally scrolling row and hands a tap to its OnItemClickListener.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
