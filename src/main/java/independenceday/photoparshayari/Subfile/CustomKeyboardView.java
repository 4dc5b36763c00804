/*
 * A KeyboardView subclass that adds one animation helper; its keys and key handling come from the
 * Keyboard and listener that KeyboardView is given.
 */
package independenceday.photoparshayari.Subfile;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.animation.Animation;

/**
 * The built-in Hindi and Gujarati keyboard of the text editor.
 */
public class CustomKeyboardView extends KeyboardView {

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plays the animation on the keyboard; the caller makes it visible.
     */
    public void showWithAnimation(Animation animation) {
        // Starting an animation does not change visibility, so nothing shows if the view is still
        // GONE.
        startAnimation(animation);
    }
}
