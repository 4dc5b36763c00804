/*
 * Runs the quote flow across two activities. openCategory clicks a language in the editor, picks a
 * category from its Gallery and builds the QuoteListViewActivity the editor started for a result.
 * pickQuote checks that list's title and rows against a Config array and clicks the second quote.
 * It then hands the list's result back, so the editor adds that quote as the canvas's last child.
 * handBack has to wait until the list has finished, because it delivers whatever result the list
 * set before finishing.
 */
package independenceday.photoparshayari;

import static independenceday.photoparshayari.Editor.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import independenceday.photoparshayari.Activity.Config;
import independenceday.photoparshayari.Activity.MakeShayariActivity;
import independenceday.photoparshayari.Activity.QuoteListViewActivity;
import independenceday.photoparshayari.Sticker.StickerTextView;

/**
 * A language, a category, then a quote from the list lands on the canvas.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    private static QuoteListViewActivity openCategory(MakeShayariActivity editor, int languageButton, int position) {
        click(editor, R.id.shayri);
        click(editor, languageButton);
        // Picking a language is expected to swap the language buttons in ll_bt for the category
        // strip in ll_gt_list.
        assertTrue(editor.findViewById(R.id.ll_gt_list).isShown());
        assertFalse(editor.findViewById(R.id.ll_bt).isShown());
        ((Gallery) editor.findViewById(R.id.hl_gt_list)).performItemClick(null, position, position);
        return Editor.next(editor, QuoteListViewActivity.class);
    }

    private static void pickQuote(int languageButton, int position, String category, String[] quotes) {
        MakeShayariActivity editor = Editor.open();
        QuoteListViewActivity list = openCategory(editor, languageButton, position);

        assertEquals(category + " Quotes", ((TextView) list.findViewById(R.id.textview_title)).getText().toString());
        ListView listView = list.findViewById(R.id.listview_quote);
        // Every row is read back through the adapter, so comparing the arrays checks the order and
        // the count as well as the text.
        String[] shown = new String[listView.getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = (String) listView.getItemAtPosition(i);
        }
        assertArrayEquals(quotes, shown);

        // Position 1 is the second quote, so the new sticker must hold quotes[1].
        listView.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        Editor.handBack(editor, list);

        ViewGroup canvas = editor.findViewById(R.id.parentrootlayout);
        StickerTextView added = (StickerTextView) canvas.getChildAt(canvas.getChildCount() - 1);
        assertEquals(quotes[1], added.getText());
    }

    @Test
    public void englishQuoteLandsOnCanvas() {
        // Position 2 of the English strip is expected to be the Success category.
        pickQuote(R.id.bt_english, 2, "Success", Config.QUOTE_SUCCESS);
    }

    @Test
    public void hindiQuoteLandsOnCanvas() {
        // Positions are per language: the Hindi strip is picked at position 5, and its title and
        // rows must match this array.
        pickQuote(R.id.bt_hindi, 5, "\u0916\u093c\u0941\u0936\u0940", Config.QUOTE_HINDI_HAPPINESS);
    }

    @Test
    public void gujaratiQuoteLandsOnCanvas() {
        pickQuote(R.id.bt_gujrati, 9, "વૃત્તિ", Config.QUOTE_GUJARATI_ATTITUDE);
    }

    @Test
    public void cancelAddsNothingAndCloseGoesBackToLanguages() {
        MakeShayariActivity editor = Editor.open();
        ViewGroup canvas = editor.findViewById(R.id.parentrootlayout);
        int children = canvas.getChildCount();
        QuoteListViewActivity list = openCategory(editor, R.id.bt_english, 0);

        // Cancel finishes the list too, but the result it hands back must add no sticker.
        click(list, R.id.btn_cancel);
        assertTrue(list.isFinishing());
        Editor.handBack(editor, list);
        assertEquals(children, canvas.getChildCount());

        // Close is expected to return the panel to the language buttons.
        click(editor, R.id.close);
        assertTrue(editor.findViewById(R.id.ll_bt).isShown());
        assertFalse(editor.findViewById(R.id.ll_gt_list).isShown());
    }
}
