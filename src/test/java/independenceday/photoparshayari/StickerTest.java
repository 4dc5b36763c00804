/*
 * Robolectric tests for the editor canvas (R.id.parentrootlayout): they add text and picture
 * stickers, then drive them with synthetic touches and clicks through the Editor helpers. They
 * check the text placeholder, which sticker shows its controls, how a drag moves a sticker, how
 * edit passes between stickers, that touches outside a sticker are passed on, and deletion. Each
 * test starts from its own Editor.open() call, so the tests share no state.
 */
package independenceday.photoparshayari;

import static independenceday.photoparshayari.Editor.click;
import static independenceday.photoparshayari.Editor.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import independenceday.photoparshayari.Activity.MakeShayariActivity;
import independenceday.photoparshayari.Sticker.StickerImageView;
import independenceday.photoparshayari.Sticker.StickerImageView1;
import independenceday.photoparshayari.Sticker.StickerTextView;
import independenceday.photoparshayari.Sticker.StickerView;

/**
 * Texts and stickers on the canvas.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /**
     * The delete control of a text sticker: the one child that takes clicks.
     */
    private static View deleteControl(StickerTextView text) {
        // Takes the first child that has a click listener, so the text sticker must have exactly
        // one such child. If none is found it throws AssertionError, so the test fails with a
        // clear message instead of a NullPointerException.
        for (int i = 0; i < text.getChildCount(); i++) {
            if (text.getChildAt(i).hasOnClickListeners()) {
                return text.getChildAt(i);
            }
        }
        throw new AssertionError("no delete control");
    }

    @Test
    public void addedTextSaysDoubleTapToEditAndAloneShowsControls() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView first = Editor.addText(editor);
        StickerTextView second = Editor.addText(editor);

        // Only the newest text is expected to be current: it is shown and laid out with a width,
        // its delete control is VISIBLE, and the earlier text's control is GONE.
        assertEquals("Double tap to Edit", ((TextView) second.getMainView()).getText().toString());
        assertTrue(second.isShown() && second.getWidth() > 0);
        assertEquals(View.VISIBLE, deleteControl(second).getVisibility());
        assertEquals(View.GONE, deleteControl(first).getVisibility());

        // After the delete click, indexOfChild returns -1, which means the sticker is no longer a
        // child of the canvas.
        deleteControl(second).performClick();
        assertEquals(-1, ((ViewGroup) editor.findViewById(R.id.parentrootlayout)).indexOfChild(second));
    }

    @Test
    public void draggingTextMovesItsMarginsAndTouchMakesItCurrent() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView first = Editor.addText(editor);
        StickerTextView second = Editor.addText(editor);

        // The drag goes from (10, 10) to (40, 25). The assertions below take the margins to start
        // at 0, so they must equal the deltas 40 - 10 = 30 and 25 - 10 = 15.
        touch(first, MotionEvent.ACTION_DOWN, 10, 10, 0);
        touch(first, MotionEvent.ACTION_MOVE, 40, 25, 500);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) first.getLayoutParams();
        assertEquals(30, params.leftMargin);
        assertEquals(15, params.topMargin);
        // Touching the older text makes it the activity's current textView, and its controls now
        // show instead of the second text's.
        assertSame(first, editor.textView);
        assertEquals(View.VISIBLE, deleteControl(first).getVisibility());
        assertEquals(View.GONE, deleteControl(second).getVisibility());
    }

    /**
     * Clicks a strip item with its position also used as the id, then idles the main looper so
     * that posted work runs before the canvas is read. It assumes the new sticker is added as the
     * last child.
     */
    private static StickerView addSticker(MakeShayariActivity editor, int position) {
        Gallery strip = editor.findViewById(R.id.hl_stickerlist);
        strip.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
        ViewGroup canvas = editor.findViewById(R.id.parentrootlayout);
        return (StickerView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    @Test
    public void stickersTakeEditInTurnPassOutsideTouchesAndDelete() {
        MakeShayariActivity editor = Editor.open();
        // The sticker strip must be open before its items are clicked, so the test first checks
        // that it is shown.
        click(editor, R.id.stickers);
        assertTrue(editor.findViewById(R.id.ll_stickerlist).isShown());
        StickerView first = addSticker(editor, 0);
        StickerView second = addSticker(editor, 5);
        ViewGroup canvas = editor.findViewById(R.id.parentrootlayout);
        // The test expects a new sticker to be centred on the canvas. It places the delete corner
        // at (cx + half, cy - half), the upper right of a sticker centred there.
        float cx = canvas.getWidth() / 2f;
        float cy = canvas.getHeight() / 2f;
        float half = 36;

        // Drag the second away, off the first.
        assertTrue(touch(second, MotionEvent.ACTION_DOWN, cx, cy, 0));
        // Moving the second sticker 100 px down puts its centre at (cx, cy + 100), so the two
        // pictures no longer overlap.
        touch(second, MotionEvent.ACTION_MOVE, cx, cy + 100, 10);
        touch(second, MotionEvent.ACTION_UP, cx, cy + 100, 20);

        // Outside both pictures a touch is not taken, so it reaches the views below.
        assertFalse(touch(second, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(touch(first, MotionEvent.ACTION_DOWN, 5, 5, 0));

        // The first is not in edit: its delete corner does nothing.
        touch(first, MotionEvent.ACTION_DOWN, cx + half, cy - half, 0);
        // The canvas holds two other children besides the two stickers, so a count of 4 means
        // nothing was deleted.
        assertEquals(4, canvas.getChildCount());

        // Touching it puts it in edit and takes edit from the second.
        touch(first, MotionEvent.ACTION_DOWN, cx, cy, 0);
        // The second sticker has lost edit, so a tap on its delete corner, upper right of its new
        // centre, deletes nothing.
        touch(second, MotionEvent.ACTION_DOWN, cx + half, cy + 100 - half, 0);
        assertEquals(4, canvas.getChildCount());
        // The first sticker is in edit now, so the same corner tap removes it.
        touch(first, MotionEvent.ACTION_DOWN, cx + half, cy - half, 0);
        assertEquals(-1, canvas.indexOfChild(first));
        // The stickers were at indexes 2 and 3. With the first removed, the second moves down to
        // index 2.
        assertEquals(2, canvas.indexOfChild(second));
    }

    @Test
    public void stickerImageViewsShowTheirBitmapAndImageView1ReportsTouches() {
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        StickerImageView image = new StickerImageView(RuntimeEnvironment.getApplication());
        image.setImageBitmap(picture);
        assertSame(picture, image.getImageBitmap());
        // Nothing is asserted about hidden controls; the call only has to complete without
        // throwing.
        image.setControlItemsHidden(true);

        // The lambda can only capture effectively final locals, so a one-element array serves as a
        // counter it can change.
        final int[] touches = {0};
        StickerImageView1 image1 = new StickerImageView1(RuntimeEnvironment.getApplication(), () -> touches[0]++);
        image1.setImageBitmap(picture);
        assertSame(picture, image1.getImageBitmap());
        touch(image1, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // A single ACTION_DOWN must run the callback exactly once.
        assertEquals(1, touches[0]);
    }
}
