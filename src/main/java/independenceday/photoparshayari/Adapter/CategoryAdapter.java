/*
 * Feeds a list of category names to a list view: each row inflates listciew_row_category, and the
 * stock ArrayAdapter writes the string into its textview_item.
 */
package independenceday.photoparshayari.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import independenceday.photoparshayari.R;

import java.util.ArrayList;

/**
 * Shows the quote category names of one language, each item being its name.
 */
public class CategoryAdapter extends ArrayAdapter<String> {

    public CategoryAdapter(Context context, ArrayList<String> categories) {
        super(context, R.layout.listciew_row_category, R.id.textview_item, categories);
    }
}
