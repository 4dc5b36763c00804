/*
 * Gives a picture strip one ImageView per overlayModel, showing its thumbnail resource; the full
 * drawable from getFrame is not used here.
 */
package independenceday.photoparshayari.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import independenceday.photoparshayari.Model.overlayModel;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each background or overlay.
 */
public class OverlayAdpter extends ArrayAdapter<overlayModel> {

    public OverlayAdpter(Context context, ArrayList<overlayModel> items) {
        // Resource 0 is passed because getView builds its own views and never inflates a layout.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; a new one starts bare, with no layout params of its
        // own.
        ImageView thumb = convertView != null ? (ImageView) convertView : new ImageView(getContext());
        thumb.setImageResource(getItem(position).getThumb());
        return thumb;
    }
}
