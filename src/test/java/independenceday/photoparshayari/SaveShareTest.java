/*
 * Checks saving and sharing with native graphics, so the JPEG is encoded and decoded with real
 * pixels. The save test builds a canvas with a background, a text and a sticker, and clicks save.
 * It then reads the single file in Glob.Edit_Folder_name under external storage, the media-scan
 * broadcast and the started ShareActivity. ShareActivity takes its picture and path from the
 * static finalBitmap and shareuri fields in Glob, so the share test sets both before building it.
 */
package independenceday.photoparshayari;

import static independenceday.photoparshayari.Editor.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import independenceday.photoparshayari.Activity.MakeShayariActivity;
import independenceday.photoparshayari.Activity.ShareActivity;
import independenceday.photoparshayari.Sticker.StickerTextView;
import independenceday.photoparshayari.Subfile.Glob;

/**
 * Save the canvas as a JPEG, then see and share it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    @Test
    public void saveWritesTheCanvasAsJpegAnnouncesItAndOpensShare() {
        MakeShayariActivity editor = Editor.open();
        click(editor, R.id.background);
        ((Gallery) editor.findViewById(R.id.baclground_list)).performItemClick(null, 0, 0);
        StickerTextView text = Editor.addText(editor);
        click(editor, R.id.stickers);
        ((Gallery) editor.findViewById(R.id.hl_stickerlist)).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        View canvas = editor.findViewById(R.id.parentrootlayout);
        // This point is 5 px inside the text's top-right corner, where the test expects the delete
        // control. It is taken before saving.
        int controlX = text.getLeft() + text.getWidth() - 5;
        int controlY = text.getTop() + 5;

        click(editor, R.id.save);

        File folder = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        // The saved file's absolute path is expected in Glob.shareuri, which the share screen
        // later sends.
        assertEquals(saved[0].getAbsolutePath(), Glob.shareuri);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The picture must have the canvas's exact size, so only the canvas is drawn and not the
        // whole window.
        assertEquals(canvas.getWidth(), picture.getWidth());
        assertEquals(canvas.getHeight(), picture.getHeight());
        // The text's red delete control is not in the picture: the background shows there.
        int background = picture.getPixel(2, picture.getHeight() - 2);
        assertEquals(Color.green(background), Color.green(picture.getPixel(controlX, controlY)), 20);

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is taken as the one the save sent.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveThatCannotWriteTheFileOpensNoShare() throws Exception {
        MakeShayariActivity editor = Editor.open();
        File folder = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name);
        // A plain file is created where the save folder belongs, so the folder cannot be made and
        // writing fails. createNewFile returns true only if nothing was there before.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());

        click(editor, R.id.save);

        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareShowsTheBitmapAndSendsTheFileThroughAChooser() {
        // Both statics are set before the activity is built, because it reads them when it is
        // created. The bitmap is later checked by identity.
        Glob.finalBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        Glob.shareuri = "/sdcard/Photo Par Shayari/20261216_010203.jpeg";
        ShareActivity share = org.robolectric.Robolectric.buildActivity(ShareActivity.class).setup().get();

        assertSame(Glob.finalBitmap, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.image_share)).getDrawable()).getBitmap());
        click(share, R.id.btn_share);

        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream must be a file URI made from shareuri.
        assertEquals(Uri.fromFile(new File(Glob.shareuri)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
