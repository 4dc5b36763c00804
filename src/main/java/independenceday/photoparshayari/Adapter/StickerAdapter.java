/*
 * Works like OverlayAdpter, but each item is itself a drawable resource id and is shown directly.
 */
package independenceday.photoparshayari.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each sticker drawable of the sticker strip.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {

    public StickerAdapter(Context context, ArrayList<Integer> stickers) {
        // 0 as the layout, since getView makes its own views.
        super(context, 0, stickers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled ImageView when one is given; otherwise it makes a bare one.
        ImageView sticker = convertView != null ? (ImageView) convertView : new ImageView(getContext());
        sticker.setImageResource(getItem(position));
        return sticker;
    }
}
