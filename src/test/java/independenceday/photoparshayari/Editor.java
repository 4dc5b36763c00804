/*
 * Drives the app under Robolectric the way a user would, so tests can assert on real views.
 * launchIntent resolves the package's launcher intent, and open builds that activity through its
 * whole lifecycle and casts it to MakeShayariActivity, so the launcher must be the editor itself.
 * touch, tap and click deliver input and then idle the main looper, which lets posted work finish
 * before the caller asserts. next and handBack complete a start-for-result round trip in order:
 * next builds the activity the editor started, the test drives it until it finishes, and handBack
 * delivers its result to the editor. render draws the whole window into a PNG under target.
 */
package independenceday.photoparshayari;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;



import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import independenceday.photoparshayari.Activity.MakeShayariActivity;
import independenceday.photoparshayari.Sticker.StickerTextView;

/**
 * Test helpers: start the app as its launcher does, and run what the editor starts for a result.
 */
public final class Editor {
    private Editor() {
    }

    public static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    public static MakeShayariActivity open() {
        return open(launchIntent());
    }

    @SuppressWarnings("unchecked")
    public static MakeShayariActivity open(Intent intent) {
        try {
            // The class is loaded by the name in the intent's component, so the activity built is
            // exactly the one the manifest marks as launcher. A missing class becomes an
            // AssertionError and fails the test.
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible, so its views
            // are laid out with real sizes when it is returned.
            return (MakeShayariActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the canvas's menu text, then its add button: a new text stands on the canvas.
     */
    public static StickerTextView addText(MakeShayariActivity editor) {
        // This relies on the text menu being revealed by R.id.text before the add button is
        // clicked. It also assumes the new sticker is appended as the canvas's last child.
        click(editor, R.id.text);
        click(editor, R.id.btn_main_addText);
        ViewGroup canvas = editor.findViewById(R.id.parentrootlayout);
        return (StickerTextView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    public static boolean touch(View view, int action, float x, float y, long time) {
        // The event's time is the down time plus time, so tap's UP arrives 50 ms after its DOWN.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now + time, action, x, y, 0);
        boolean taken = view.dispatchTouchEvent(event);
        event.recycle();
        // Idling runs anything the view posted while handling the event before the result is
        // returned.
        ShadowLooper.idleMainLooper();
        return taken;
    }

    public static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(view, MotionEvent.ACTION_UP, x, y, 50);
    }

    public static void click(Activity activity, int id) {
        // performClick calls the listener without a hit test. A button hidden or covered by
        // another view is still clicked, so a coordinate tap is needed to prove a tool is
        // reachable.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Starts the activity that the given one last started for a result, as the system would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent the shadow recorded when the editor started an activity for a result is built
        // as a fully set-up activity of the given type.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /**
     * Hands the result of a finished activity back to the one that started it.
     */
    public static void handBack(Activity from, Activity finished) {
        ShadowActivity shadow = Shadows.shadowOf(finished);
        // The finished activity's own intent identifies which recorded request the result answers.
        // Its result code and data are then delivered to the starter's onActivityResult.
        Shadows.shadowOf(from).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    public static File render(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream fails.
        File png = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
