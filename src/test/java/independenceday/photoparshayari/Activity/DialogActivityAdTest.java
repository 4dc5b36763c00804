/*
 * Checks that DialogActivity keeps its runnable posted on its handler while resumed, drops it on
 * pause and posts it again on resume.
 */
package independenceday.photoparshayari.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import independenceday.photoparshayari.Editor;

/**
 * The text editor screen's delayed interstitial: pending only while the screen is in front.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityAdTest {

    @Test
    public void pauseCancelsThePendingAdShowAndResumeSchedulesItAgain() {
        // The static text is set before the screen is built; the screen is given no intent extras
        // here.
        DialogActivity.updatedTextview = Editor.addText(Editor.open());
        ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class).setup();
        DialogActivity dialog = controller.get();
        // setup runs create, start and resume, so the runnable must already be waiting.
        assertTrue(dialog.handler.hasCallbacks(dialog.runnable));

        controller.pause();
        // hasCallbacks asks whether that exact runnable object is still queued.
        assertFalse(dialog.handler.hasCallbacks(dialog.runnable));
        controller.resume();
        assertTrue(dialog.handler.hasCallbacks(dialog.runnable));
    }
}
