/*
 * Builds the editor screen only to call CropBitmapTransparency on small bitmaps, then checks the
 * size and corner pixels of the box it returns.
 */
package independenceday.photoparshayari.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * CropBitmapTransparency's rule: the visible box, or null when nothing is visible.
 */
@RunWith(RobolectricTestRunner.class)
public class TransparencyTest {

    @Test
    public void visibleBoxIsKeptAndWhollyTransparentGivesNull() {
        MakeShayariActivity editor = Robolectric.buildActivity(MakeShayariActivity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts with every pixel fully transparent, so there is no visible
        // pixel.
        assertNull(editor.CropBitmapTransparency(picture));

        picture.setPixel(3, 2, Color.RED);
        picture.setPixel(7, 4, Color.BLUE);
        // Visible pixels at (3,2) and (7,4) span columns 3 to 7 and rows 2 to 4, so the box is 5
        // wide and 3 high.
        Bitmap box = editor.CropBitmapTransparency(picture);

        assertEquals(5, box.getWidth());
        assertEquals(3, box.getHeight());
        // The box corners map back: (0,0) is the old (3,2), and (4,2) is the old (7,4).
        assertEquals(Color.RED, box.getPixel(0, 0));
        assertEquals(Color.BLUE, box.getPixel(4, 2));
    }
}
