/*
 * Builds its children once, in the constructor. The subclass's main view fills the frame inside a
 * margin, and a red "X" square sits in the top end corner. The border is a stroked
 * GradientDrawable set as the background. setControlItemsHidden switches the border and the delete
 * square off or on together.
 */
package independenceday.photoparshayari.Sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A sticker on the canvas: the main view that a subclass gives, with a border round it and a
 * delete control at its top right corner. The sticker wraps its content, so it is moved by its
 * margins.
 */
public abstract class StickerView1 extends FrameLayout {
    private GradientDrawable iv_border;
    private TextView iv_delete;

    public StickerView1(Context context) {
        super(context);
        init(context);
    }

    public StickerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 12 dp rounded to whole pixels: at density 1.5 it is 18 px, and the delete square is
        // twice that, 36 px.
        int margin = Math.round(12 * getResources().getDisplayMetrics().density);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mainParams.setMargins(margin, margin, margin, margin);
        // getMainView runs from this constructor, before the subclass's own field initialisers, so
        // it must build its view without relying on those fields.
        addView(getMainView(), mainParams);

        iv_border = new GradientDrawable();
        iv_border.setStroke(2, Color.DKGRAY);
        // Kept in a field so setBorderVisible can put the same drawable back later.
        setBackground(iv_border);

        iv_delete = new TextView(context);
        iv_delete.setText("X");
        iv_delete.setTextColor(Color.WHITE);
        iv_delete.setGravity(Gravity.CENTER);
        iv_delete.setBackgroundColor(Color.RED);
        // Removal assumes the parent is a ViewGroup. This code sends no notice to anything else
        // when the sticker is removed.
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView1.this);
            }
        });
        // Added after the main view, so it draws on top of it, in the corner of the margin ring.
        addView(iv_delete, new LayoutParams(margin * 2, margin * 2, Gravity.TOP | Gravity.END));
    }

    public abstract View getMainView();

    public void setControlItemsHidden(boolean isHidden) {
        setBorderVisible(!isHidden);
        iv_delete.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    protected void setBorderVisible(boolean visible) {
        setBackground(visible ? iv_border : null);
    }
}
