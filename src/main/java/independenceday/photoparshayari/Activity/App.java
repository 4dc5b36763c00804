/*
 * Application subclass that holds one static, process-wide MakeShayariActivity reference.
 */
package independenceday.photoparshayari.Activity;

import android.app.Application;

public class App extends Application {
    public static MakeShayariActivity img_effect;
}
