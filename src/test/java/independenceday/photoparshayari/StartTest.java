/*
 * Checks that launching the app lands in the editor with its canvas laid out and its menu buttons
 * showing. The first test also writes the screen to a PNG with Editor.render and prints its path.
 * A second test starts the editor with an "imageUri" extra and expects that picture on the canvas.
 */
package independenceday.photoparshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;

import independenceday.photoparshayari.Activity.MakeShayariActivity;

/**
 * The launcher activity opens the editor. Run alone, it is the app's start command: it
 * renders the screen to target/start.png and prints where.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensEditorWithCanvasAndMenu() throws Exception {
        MakeShayariActivity editor = Editor.open();

        View canvas = editor.findViewById(R.id.parentrootlayout);
        // A non-zero size also lets render create its bitmap.
        assertTrue(canvas.isShown() && canvas.getWidth() > 0 && canvas.getHeight() > 0);
        for (int id : new int[]{R.id.text, R.id.shayri, R.id.stickers, R.id.background, R.id.overlay, R.id.save, R.id.back}) {
            assertTrue(editor.findViewById(id).isShown());
        }
        System.out.println("The editor's screen: " + Editor.render(editor, "start"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void imageUriExtraShowsThatPicture() {
        Uri picture = Uri.fromFile(new File("/sdcard/DCIM/photo.jpg"));
        // In legacy mode the bitmap factory returns bitmaps sized from these hints instead of
        // decoding, so no file needs to exist at that path.
        ShadowBitmapFactory.provideWidthAndHeightHints(picture, 40, 30);

        MakeShayariActivity editor = Editor.open(Editor.launchIntent().putExtra("imageUri", picture.toString()));

        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image_first)).getDrawable()).getBitmap();
        // Identity with the static main_bitmap shows that the editor keeps the loaded picture
        // there and shows that same object.
        assertSame(MakeShayariActivity.main_bitmap, shown);
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }
}
