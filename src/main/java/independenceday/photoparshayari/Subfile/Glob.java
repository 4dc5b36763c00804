/*
 * Static fields shared between screens that live as long as the process. The language starts as
 * English, and the picture and its path start as null.
 */
package independenceday.photoparshayari.Subfile;

import android.graphics.Bitmap;

/**
 * Values the screens share: the quote language chosen in the editor, and the picture that was
 * saved last with its file path.
 */
public class Glob {
    public static final String English = "English";
    public static final String Gujarati = "Gujarati";
    public static final String Hindi = "Hindi";
    /**
     * Holds one of the three names above, starting with "English".
     */
    public static String QurtLng = English;

    /**
     * Null until a screen sets it; ShareActivity reads both this and shareuri.
     */
    public static Bitmap finalBitmap;
    public static String shareuri;

    /**
     * The folder on external storage that saved pictures go to.
     */
    public static String Edit_Folder_name = "Photo Par Shayari";
}
