/*
 * Exercises each editor tool through the helpers in Editor: open the editor, click the menu button
 * that reveals a tool's panel, act on its widget, then assert on the views. Strips are Gallery
 * widgets driven by performItemClick, and a picked picture is read back as the resource its
 * drawable was created from. Seek bars are set directly, which fires their change listeners. Most
 * tests add a text first so the text tools have something to change, and one test uses the same
 * tools with no text and expects nothing to change.
 */
package independenceday.photoparshayari;

import static independenceday.photoparshayari.Editor.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import independenceday.photoparshayari.Activity.MakeShayariActivity;
import independenceday.photoparshayari.Sticker.StickerTextView;

/**
 * The editor's own tools.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {

    /**
     * performItemClick passes a null view and uses the position as the id. Idling afterwards lets
     * any work the listener posts finish before the test asserts.
     */
    private static void pick(Activity editor, int stripId, int position) {
        ((Gallery) editor.findViewById(stripId)).performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    private static int shownResource(Activity editor, int imageId) {
        // The shadow records which drawable resource the ImageView's drawable was created from, so
        // a picked picture is checked by resource id without comparing pixels.
        return shadowOf(((ImageView) editor.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    private static TextView mainText(StickerTextView sticker) {
        // Styling is read from the sticker's inner view, which the tests treat as a TextView.
        return (TextView) sticker.getMainView();
    }

    @Test
    public void backgroundStripPutsItsPictureOnTheCanvas() {
        MakeShayariActivity editor = Editor.open();
        click(editor, R.id.background);
        assertTrue(editor.findViewById(R.id.LL_background).isShown());

        pick(editor, R.id.baclground_list, 3);

        // Strip position 3 is expected to show b4, so position n maps to drawable b(n+1) here.
        assertEquals(R.drawable.b4, shownResource(editor, R.id.image_first));
        // A second click on the same menu button is expected to hide the panel again.
        click(editor, R.id.background);
        assertFalse(editor.findViewById(R.id.LL_background).isShown());
    }

    @Test
    public void allSixTextToolsStandWholeOnTheScreenAndFormatOpensByTouch() {
        MakeShayariActivity editor = Editor.open();
        click(editor, R.id.text);
        int screen = editor.getWindow().getDecorView().getWidth();
        int[] tools = {R.id.btn_main_addText, R.id.btn_addtext_menu_textsize, R.id.btn_addText_menu_color,
                R.id.btn_addText_menu_shadow, R.id.btn_addtext_menu_font, R.id.btn_addText_menu_format};
        int[] at = new int[2];
        for (int id : tools) {
            ImageView tool = editor.findViewById(id);
            tool.getLocationInWindow(at);
            // Each tool must be showing and lie wholly between x = 0 and the window's width.
            assertTrue(tool.isShown() && at[0] >= 0 && at[0] + tool.getWidth() <= screen);
            // This rejects a tool squeezed to less than half its icon's natural width, even when
            // the tool is on screen.
            assertTrue(tool.getWidth() >= tool.getDrawable().getIntrinsicWidth() / 2);
        }

        View format = editor.findViewById(R.id.btn_addText_menu_format);
        format.getLocationInWindow(at);
        // The format button is tapped at its centre through the decor view rather than clicked.
        // The panel then opens only if real hit testing reaches the button, so an overlapping view
        // would fail this assertion.
        Editor.tap(editor.getWindow().getDecorView(), at[0] + format.getWidth() / 2f, at[1] + format.getHeight() / 2f);

        assertTrue(editor.findViewById(R.id.linear_format_allignment).isShown());
    }

    @Test
    public void textSizeSeekBarSetsTheCurrentTextSize() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView text = Editor.addText(editor);
        click(editor, R.id.btn_addtext_menu_textsize);
        assertTrue(editor.findViewById(R.id.relative_textsize_seekbar).isShown());

        ((SeekBar) editor.findViewById(R.id.seekbar_textsize)).setProgress(30);

        // Progress is expected to be used as sp. At a scaledDensity of 2, progress 30 would expect
        // a size of 60 px.
        assertEquals(30 * editor.getResources().getDisplayMetrics().scaledDensity, text.getTextSie(), 0.01);
    }

    @Test
    public void shadowSwatchAndWidthGiveTheTextItsShadow() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView text = Editor.addText(editor);
        click(editor, R.id.btn_addText_menu_shadow);
        assertTrue(editor.findViewById(R.id.shadow_lin).isShown());

        click(editor, R.id.shadow_color5);
        ((SeekBar) editor.findViewById(R.id.seekbar_shadowColor)).setProgress(7);

        assertEquals(Color.parseColor("#FFF600"), mainText(text).getShadowColor());
        // The shadow seek bar's progress is expected to become the shadow radius unchanged: 7
        // gives 7.
        assertEquals(7, mainText(text).getShadowRadius(), 0.01);
    }

    @Test
    public void addedTextKeepsItsWhiteShadowWhenOnlyTheWidthChanges() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView text = Editor.addText(editor);

        ((SeekBar) editor.findViewById(R.id.seekbar_shadowColor)).setProgress(4);

        // With no swatch picked, a new text's shadow colour is expected to be white, and changing
        // only the width must keep it.
        assertEquals(Color.WHITE, mainText(text).getShadowColor());
    }

    @Test
    public void everyFontButtonLoadsItsFont() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView text = Editor.addText(editor);
        click(editor, R.id.btn_addtext_menu_font);
        assertTrue(editor.findViewById(R.id.scrollView_font).isShown());
        // This array and files are paired by index, not by the numbers in the names. For example,
        // font8_forte at index 4 expects font5.otf.
        int[] fonts = {R.id.font1_alzer, R.id.font2_arialbd, R.id.font3_arizonia_regular, R.id.font4_bernhc,
                R.id.font8_forte, R.id.font9_harangton, R.id.font10_magnet, R.id.font11_misteral,
                R.id.font12_rage, R.id.font13_showng};
        String[] files = {"font1.ttf", "font2.ttf", "font3.TTF", "font4.ttf", "font5.otf", "font6.ttf",
                "font7.ttf", "font8.ttf", "font9.otf", "font10.ttf"};

        for (int i = 0; i < fonts.length; i++) {
            click(editor, fonts[i]);
            // Robolectric's typeface shadow keeps the asset path as the family name, so the
            // assertion compares the path the font was loaded from.
            assertEquals("fonts/" + files[i], shadowOf(mainText(text).getTypeface()).getFontDescription().getFamilyName());
        }
    }

    @Test
    public void formatButtonsAlignAndToggleBoldAndUnderline() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView text = Editor.addText(editor);
        click(editor, R.id.btn_addText_menu_format);
        assertTrue(editor.findViewById(R.id.linear_format_allignment).isShown());

        click(editor, R.id.right_align);
        // The mask drops the vertical bits so only the horizontal alignment is compared.
        assertEquals(Gravity.RIGHT, mainText(text).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(editor, R.id.leftAlign);
        assertEquals(Gravity.LEFT, mainText(text).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        click(editor, R.id.bold);
        assertEquals(Typeface.BOLD, mainText(text).getTypeface().getStyle());
        click(editor, R.id.bold);
        // Bold is a toggle: a second click must return the style to NORMAL.
        assertEquals(Typeface.NORMAL, mainText(text).getTypeface().getStyle());

        click(editor, R.id.underline);
        assertTrue((mainText(text).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        click(editor, R.id.underline);
        assertEquals(0, mainText(text).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        // Anti-aliasing must survive the underline toggle, so the tool may clear only the
        // underline bit and not overwrite the other paint flags.
        assertTrue((mainText(text).getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
    }

    @Test
    public void textToolsUsedBeforeAnyTextIsAddedChangeNothing() {
        // Every text tool is used before any text exists. The test passes only if the canvas's
        // child count is unchanged and the editor has not finished.
        MakeShayariActivity editor = Editor.open();
        ViewGroup canvas = editor.findViewById(R.id.parentrootlayout);
        int views = canvas.getChildCount();
        click(editor, R.id.text);
        click(editor, R.id.btn_addtext_menu_textsize);
        ((SeekBar) editor.findViewById(R.id.seekbar_textsize)).setProgress(30);
        click(editor, R.id.btn_addText_menu_shadow);
        click(editor, R.id.shadow_color5);
        ((SeekBar) editor.findViewById(R.id.seekbar_shadowColor)).setProgress(7);
        click(editor, R.id.btn_addtext_menu_font);
        click(editor, R.id.font1_alzer);
        click(editor, R.id.btn_addText_menu_format);
        click(editor, R.id.underline);
        click(editor, R.id.btn_addText_menu_color);
        // The colour tool opens an alert dialog. Its positive button is clicked directly, and the
        // looper is idled because that click does not go through the Editor helpers.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(views, canvas.getChildCount());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void overlayStripSetsTheOverlayAndItsStrength() {
        MakeShayariActivity editor = Editor.open();
        click(editor, R.id.overlay);
        assertTrue(editor.findViewById(R.id.overlay_list).isShown());

        pick(editor, R.id.fmoverlay, 2);
        ((SeekBar) editor.findViewById(R.id.overlay_seekbar)).setProgress(325);

        assertEquals(R.drawable.ob_2, shownResource(editor, R.id.overlayimage));
        assertEquals(0.5f, editor.findViewById(R.id.overlayimage).getAlpha(), 0.001);
        pick(editor, R.id.fmoverlay, 0);
        // Position 0 is expected to show the trans drawable in place of an overlay picture.
        assertEquals(R.drawable.trans, shownResource(editor, R.id.overlayimage));
    }

    @Test
    public void tapOnEmptyCanvasHidesTextControlsAndEndsStickerEdit() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView first = Editor.addText(editor);
        StickerTextView second = Editor.addText(editor);
        click(editor, R.id.stickers);
        pick(editor, R.id.hl_stickerlist, 0);
        ViewGroup canvas = editor.findViewById(R.id.parentrootlayout);
        int stickers = canvas.getChildCount();

        // The tap lands 10 px in from the canvas's left and bottom edges, a point assumed to be
        // clear of the texts and the sticker.
        Editor.tap(canvas, 10, canvas.getHeight() - 10);

        // A null background on both texts, not only the last one added, is what marks them out of
        // edit.
        assertNull(first.getBackground());
        assertNull(second.getBackground());
        // Out of edit, the sticker's delete corner no longer deletes it.
        View sticker = canvas.getChildAt(stickers - 1);
        // The touch lands 36 px right of and 36 px above the canvas centre, where the test expects
        // the delete corner of a sticker placed at the centre.
        Editor.touch(sticker, MotionEvent.ACTION_DOWN, canvas.getWidth() / 2f + 36, canvas.getHeight() / 2f - 36, 0);
        assertEquals(stickers, canvas.getChildCount());
    }

    @Test
    public void backFinishesTheEditor() {
        MakeShayariActivity editor = Editor.open();
        click(editor, R.id.back);
        assertTrue(editor.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void handedBackPicturesShowOnTheCanvas() throws Exception {
        MakeShayariActivity editor = Editor.open();
        File picked = new File(System.getProperty("java.io.tmpdir"), "picked.png");
        // The real b1.png is copied so a genuine image is decoded, which needs native graphics
        // mode.
        Files.copy(Paths.get("src/main/res/drawable/b1.png"), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Request code 2 carries the picture as a URI string in the "Image" extra. The test
        // expects the canvas to show it at width 240 and stretched with FIT_XY.
        shadowOf(editor).callOnActivityResult(2, Activity.RESULT_OK,
                new Intent().putExtra("Image", Uri.fromFile(picked).toString()));
        ImageView canvasImage = editor.findViewById(R.id.image_first);
        assertEquals(240, canvasImage.getDrawable().getIntrinsicWidth());
        assertEquals(ImageView.ScaleType.FIT_XY, canvasImage.getScaleType());

        // Request code 101 carries no data, so the editor is expected to show the static
        // main_bitmap as it stands. The field is set first, and identity proves that exact object
        // is shown.
        MakeShayariActivity.main_bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(editor).callOnActivityResult(101, Activity.RESULT_OK, null);
        assertSame(MakeShayariActivity.main_bitmap,
                ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image_first)).getDrawable()).getBitmap());
    }
}
