/*
 * Two static helpers: a glyph check that walks a string by code points using a default Paint, and
 * an alert with a single button.
 */
package independenceday.photoparshayari.Subfile;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;

public class Utill {

    /**
     * True when the device has a glyph for every character of the text, so it can show it.
     */
    public static boolean isLangSupported(Context context, String text) {
        Paint paint = new Paint();
        // Steps by code point, so a character stored as two chars is tested once as a whole. An
        // empty string skips the loop and returns true.
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            // The first character without a glyph ends the scan with false.
            if (!paint.hasGlyph(new String(Character.toChars(text.codePointAt(i))))) {
                return false;
            }
        }
        return true;
    }

    public static void displayAlert(Context context, String title, String message) {
        // The OK button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
