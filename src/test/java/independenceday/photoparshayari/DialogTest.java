/*
 * Drives text editing end to end. A double tap on a StickerTextView starts DialogActivity with
 * that view in its static updatedTextview; confirm writes the trimmed input back, and close drops
 * it. Choosing Hindi or Gujarati in the switchLang spinner shows the CustomKeyboardView, whose
 * keys insert at the cursor, switch pages and delete. The same flow runs in DialogView_Window,
 * shown as a fragment dialog. The Gujarati cases set the graphics mode so the glyph check either
 * passes or fails.
 */
package independenceday.photoparshayari;

import static independenceday.photoparshayari.Editor.click;
import static independenceday.photoparshayari.Editor.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import independenceday.photoparshayari.Activity.DialogActivity;
import independenceday.photoparshayari.Activity.MakeShayariActivity;
import independenceday.photoparshayari.Sticker.DialogView_Window;
import independenceday.photoparshayari.Sticker.StickerTextView;
import independenceday.photoparshayari.Subfile.CustomKeyboardView;

/**
 * Editing a text, in DialogActivity and in the DialogView_Window dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    /**
     * Adds a text, double taps it and opens the editor screen that the tap starts.
     */
    private static DialogActivity doubleTapText(MakeShayariActivity editor, StickerTextView text) {
        // Two taps at the same point: the downs come at 0 and 150 ms and each up 50 ms after its
        // down, so the second down falls within the double tap timeout.
        touch(text, MotionEvent.ACTION_DOWN, 2, 2, 0);
        touch(text, MotionEvent.ACTION_UP, 2, 2, 50);
        touch(text, MotionEvent.ACTION_DOWN, 2, 2, 150);
        touch(text, MotionEvent.ACTION_UP, 2, 2, 200);
        // Editor.next returns the screen that the double tap started.
        DialogActivity dialog = Editor.next(editor, DialogActivity.class);
        assertSame(text, DialogActivity.updatedTextview);
        return dialog;
    }

    /**
     * Presses the key of the shown keyboard that has this label, as a finger would.
     */
    private static void press(CustomKeyboardView keyboard, String label) {
        // Searches only the keys of the page now shown, so a key on the other page is reached by
        // first pressing its page key.
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (label.contentEquals(key.label)) {
                // Down and up 50 ms apart at the key's centre, a short press that triggers no
                // repeat.
                touch(keyboard, MotionEvent.ACTION_DOWN, key.x + key.width / 2f, key.y + key.height / 2f, 0);
                touch(keyboard, MotionEvent.ACTION_UP, key.x + key.width / 2f, key.y + key.height / 2f, 50);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    @Test
    public void doubleTapEditsTheTextAndConfirmWritesItTrimmed() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView text = Editor.addText(editor);
        DialogActivity dialog = doubleTapText(editor, text);
        EditText input = dialog.findViewById(R.id.textEdit_update);
        // New texts start with this placeholder.
        assertEquals("Double tap to Edit", input.getText().toString());

        input.setText("  Happy Diwali  ");
        click(dialog, R.id.setText_inStickerView);

        assertTrue(dialog.isFinishing());
        // Confirm drops the surrounding spaces.
        assertEquals("Happy Diwali", text.getText());
    }

    @Test
    public void closeLeavesTheTextAsItWas() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView text = Editor.addText(editor);
        DialogActivity dialog = doubleTapText(editor, text);
        ((EditText) dialog.findViewById(R.id.textEdit_update)).setText("changed");

        click(dialog, R.id.dailog_close);

        assertTrue(dialog.isFinishing());
        // Close discards the edited input.
        assertEquals("Double tap to Edit", text.getText());
    }

    @Test
    public void hindiKeyboardInsertsSwitchesPageAndDeletes() {
        MakeShayariActivity editor = Editor.open();
        DialogActivity dialog = doubleTapText(editor, Editor.addText(editor));
        EditText input = dialog.findViewById(R.id.textEdit_update);
        input.setText("ab");
        input.requestFocus();
        // The cursor sits between a and b, so every key inserts there.
        input.setSelection(1);

        ((Spinner) dialog.findViewById(R.id.switchLang)).setSelection(1);
        ShadowLooper.idleMainLooper();
        CustomKeyboardView keyboard = dialog.findViewById(R.id.keyboardView);
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        press(keyboard, "क");
        assertEquals("aकb", input.getText().toString());
        press(keyboard, "Page 2");
        press(keyboard, "प");
        assertEquals("aकपb", input.getText().toString());
        press(keyboard, "Del");
        // Trace: a|b, then क gives aक|b, then प on page 2 gives aकप|b, then Del removes the char
        // before the cursor and leaves aक|b.
        assertEquals("aकb", input.getText().toString());
        press(keyboard, "Page 1");
        press(keyboard, "अ");
        assertEquals("aकअb", input.getText().toString());
        // A second listener on the same input inserts a three-char cluster, and the keyboard's
        // next key then lands after it, so both share the one cursor.
        dialog.new BasicOnKeyboardActionListener(dialog, dialog, input, keyboard).onText("क्ष");
        press(keyboard, "अ");
        assertEquals("aकअक्षअb", input.getText().toString());
    }

    private static DialogActivity chooseGujarati() {
        MakeShayariActivity editor = Editor.open();
        DialogActivity dialog = doubleTapText(editor, Editor.addText(editor));
        ((Spinner) dialog.findViewById(R.id.switchLang)).setSelection(2);
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gujaratiKeyboardShowsWhereTheDeviceCanShowIt() {
        // Under NATIVE graphics the glyph check passes, so the Gujarati keyboard shows.
        DialogActivity dialog = chooseGujarati();
        CustomKeyboardView keyboard = dialog.findViewById(R.id.keyboardView);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        press(keyboard, "Page 2");
        press(keyboard, "ળ");
        press(keyboard, "Page 1");
        press(keyboard, "ક");
        // The cursor place is not set, so only the order of the two letters is checked.
        assertTrue(((EditText) dialog.findViewById(R.id.textEdit_update)).getText().toString().contains("ળક"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void gujaratiWhereTheDeviceCannotShowItAlertsAndGoesBackToDeviceKeyboard() {
        // Under LEGACY graphics the screen treats Gujarati as not showable: an alert appears, the
        // spinner returns to position 0 and the built-in keyboard stays hidden.
        DialogActivity dialog = chooseGujarati();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        assertEquals(0, ((Spinner) dialog.findViewById(R.id.switchLang)).getSelectedItemPosition());
        assertEquals(View.GONE, dialog.findViewById(R.id.keyboardView).getVisibility());
    }

    @Test
    public void dialogWindowHindiKeyboardInsertsAndDeletesAndConfirmWritesTheTextBack() {
        MakeShayariActivity editor = Editor.open();
        StickerTextView text = Editor.addText(editor);
        DialogView_Window window = new DialogView_Window();
        window.updatedTextview = text;
        // Shows the DialogFragment; idling runs its transaction and creates the dialog.
        window.show(editor.getSupportFragmentManager(), "edit");
        ShadowLooper.idleMainLooper();

        Dialog dialog = window.getDialog();
        EditText input = dialog.findViewById(R.id.textEdit_update);
        input.requestFocus();
        // The cursor is at the start, so letters go in front of the placeholder.
        input.setSelection(0);
        ((Spinner) dialog.findViewById(R.id.switchLang)).setSelection(1);
        ShadowLooper.idleMainLooper();
        CustomKeyboardView keyboard = dialog.findViewById(R.id.keyboardView);
        press(keyboard, "ज");
        assertEquals("जDouble tap to Edit", input.getText().toString());
        press(keyboard, "Del");
        assertEquals("Double tap to Edit", input.getText().toString());
        // A listener built with the window and the editor as its first two arguments; the cluster
        // it inserts goes before the next key's letter.
        window.new BasicOnKeyboardActionListener(window, editor, input, keyboard).onText("क्ष");
        press(keyboard, "ज");
        assertEquals("क्षजDouble tap to Edit", input.getText().toString());

        input.setText(" Jai Hind ");
        dialog.findViewById(R.id.setText_inStickerView).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Jai Hind", text.getText());
        // Confirm also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
