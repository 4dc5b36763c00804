/*
 * Drives the editor as a user would, through helpers in Editor. It opens the editor, adds a text,
 * opens the colour dialog and taps picker cells. It also taps background and then gallery, passes
 * a picture to the crop screen and hands the crop result back. NATIVE graphics mode provides real
 * bitmap encoding, decoding and pixel sizes, which the crop checks need.
 */
package independenceday.photoparshayari;

import static independenceday.photoparshayari.Editor.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import independenceday.photoparshayari.Activity.MakeShayariActivity;

/**
 * The colour picker and a cropped gallery picture as background.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorAndGalleryTest {

    /**
     * Depth-first, parent before children, and the first match wins; returns null when no view of
     * that type exists.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Adds a text and taps the colour button, so the colour dialog opens for that text.
     */
    private static TextView textColorDialog(MakeShayariActivity editor) {
        TextView text = (TextView) Editor.addText(editor).getMainView();
        click(editor, R.id.btn_addText_menu_color);
        return text;
    }

    @Test
    public void pickedColourGoesToTheTextOnOkAndCancelLeavesIt() {
        MakeShayariActivity editor = Editor.open();
        TextView text = textColorDialog(editor);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // Treats the picker as five equal cells across. On a 500 px wide picker a cell is 100 px,
        // so the tap below lands at (250, 50), the middle of the third cell.
        float cell = picker.getWidth() / 5f;

        Editor.tap(picker, cell * 2.5f, cell * 0.5f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Index 2 is the third cell, the one just tapped.
        int picked = picker.getAllColors()[2];
        assertEquals(picked, text.getCurrentTextColor());
        // The check fails if the text ended up black or white.
        assertTrue(picked != Color.BLACK && picked != Color.WHITE);

        click(editor, R.id.btn_addText_menu_color);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Taps the fifth cell of a fresh dialog, then cancels.
        Editor.tap(find(again.getWindow().getDecorView(), ColorPickerView.class), cell * 4.5f, cell * 0.5f);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel keeps the first colour.
        assertEquals(picked, text.getCurrentTextColor());
    }

    private static Uri writePicture(int width, int height) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        // The name inside the temp folder is fixed, so each call overwrites the same file.
        File file = new File(System.getProperty("java.io.tmpdir"), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Taps background, then Gallery, and hands the picture back as the gallery would: the crop
     * screen starts.
     */
    private static CropImageActivity pickFromGallery(MakeShayariActivity editor, Uri picture) {
        click(editor, R.id.background);
        click(editor, R.id.bg_gallery);
        // The gallery pick is started for a result; its intent is taken here unanswered and then
        // answered.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the file Uri as the picked picture's data, the way a gallery app would.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        return Editor.next(editor, CropImageActivity.class);
    }

    @Test
    public void galleryPictureIsCroppedSquareAndShownOnTheCanvas() throws Exception {
        MakeShayariActivity editor = Editor.open();
        CropImageActivity crop = pickFromGallery(editor, writePicture(120, 80));

        // Presses the first Button in the crop screen's view tree, depth-first, to confirm the
        // crop.
        find(crop.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(crop.isFinishing());
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(CropImage.getActivityResult(result).getUri().getPath());
        // The largest square that fits in 120 by 80 is 80 by 80, which is what this expects.
        assertEquals(80, cropped.getWidth());
        assertEquals(80, cropped.getHeight());

        Editor.handBack(editor, crop);
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image_first)).getDrawable()).getBitmap();
        // The same object: the canvas shows main_bitmap itself.
        assertSame(MakeShayariActivity.main_bitmap, shown);
    }

    @Test
    public void unreadablePictureGivesTheErrorAndLeavesTheCanvas() {
        MakeShayariActivity editor = Editor.open();
        // The path does not exist, so the crop screen finishes at once with an error.
        CropImageActivity crop = pickFromGallery(editor, Uri.fromFile(new File("/nowhere/missing.png")));

        assertTrue(crop.isFinishing());
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(crop).getResultCode());
        assertNotNull(CropImage.getActivityResult(shadowOf(crop).getResultIntent()).getError());
        Editor.handBack(editor, crop);
        // The canvas image stays empty after the error.
        assertNull(((ImageView) editor.findViewById(R.id.image_first)).getDrawable());
    }
}
