/*
 * Lets the user edit the text of a StickerTextView passed in through the static updatedTextview.
 * The caller must set it before starting this activity, because onCreate reads it. A spinner
 * chooses the system keyboard (position 0), a custom Hindi keyboard (1) or a Gujarati one (2), the
 * last only when the device supports it. BasicOnKeyboardActionListener then inserts key text at
 * the caret and switches keyboard pages. Confirm writes the trimmed text back and finishes. Each
 * onResume hides the custom keyboard, loads a Facebook interstitial and schedules showing it after
 * 4 seconds, and onPause cancels that pending show.
 */
package independenceday.photoparshayari.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import independenceday.photoparshayari.R;
import independenceday.photoparshayari.Sticker.StickerTextView;
import independenceday.photoparshayari.Subfile.CustomKeyboardView;
import independenceday.photoparshayari.Subfile.Utill;

public class DialogActivity extends AppCompatActivity {
    EditText inputField;
    /**
     * Shared with the launching screen: it is read once in onCreate to prefill the field and
     * written on confirm.
     */
    public static StickerTextView updatedTextview;
    Button confirmButton;
    private ArrayAdapter<CharSequence> langAdapter;
    Spinner languageSpinner;
    CustomKeyboardView keyboardView;
    private Keyboard mKeyboard;
    private View dailog_close;
    private InterstitialAd interstitialAdFB;
    Handler handler = new Handler();
    /**
     * Cleared once an interstitial is dismissed, so later runs of runnable in this instance show
     * nothing.
     */
    boolean fbshow = true;
    /**
     * Posted from onResume with a 4000 ms delay, and removed in onPause or on dismissal.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (fbshow) {
                showFBInterstitial();
            }
        }
    };

    @SuppressLint("WrongConstant")
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // Uses inputField's window token, so this only works after onCreate has bound inputField.
        inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        inputField = findViewById(R.id.textEdit_update);
        // A null updatedTextview here would throw, so the launcher must assign it first.
        inputField.setText(updatedTextview.getText());
        confirmButton = findViewById(R.id.setText_inStickerView);
        dailog_close = findViewById(R.id.dailog_close);
        dailog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogActivity.this.finish();
            }
        });
        languageSpinner = findViewById(R.id.switchLang);
        keyboardView = findViewById(R.id.keyboardView);

        langAdapter = ArrayAdapter.createFromResource(DialogActivity.this, R.array.switchLangArr, android.R.layout.simple_spinner_item);
        langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(langAdapter);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // While a finger is down, the parent is told not to intercept touches so the field can
        // scroll its own text, and ACTION_UP hands control back; returning false keeps normal
        // EditText handling.
        inputField.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.textEdit_update) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing whitespace is dropped, for example "  Jai Hind " becomes
                // "Jai Hind".
                DialogActivity.this.updatedTextview.setText(inputField.getText().toString().trim());
                DialogActivity.this.finish();
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void selectKeyboard() {

        //设置键盘的预览提示功能
        keyboardView.setPreviewEnabled(false);
        // Spinner positions: 0 uses the system keyboard, 1 the Hindi layout, 2 the Gujarati
        // layout.
        if (languageSpinner.getSelectedItemPosition() != 0) {
            hideSoftKeyboard(this);
            if (languageSpinner.getSelectedItemPosition() == 1) {
                mKeyboard = new Keyboard(this, R.xml.kbd_hin1);
                //给键盘设置动画效果，从底部滑入
                showKeyboardWithAnimation();
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.setKeyboard(mKeyboard);
            } else if (languageSpinner.getSelectedItemPosition() == 2) {
                // If Utill reports Gujarati unsupported, an alert is shown, the spinner goes back
                // to 0 and the system keyboard is requested again.
                if (Utill.isLangSupported(this, "ગુજરાતી")) {
                    mKeyboard = new Keyboard(this, R.xml.kbd_guj1);
                    showKeyboardWithAnimation();
                    keyboardView.setVisibility(View.VISIBLE);
                    keyboardView.setKeyboard(mKeyboard);
                } else {
                    Utill.displayAlert(this, getResources().getString(R.string.app_name), "Gujarati keyboard is not supported by your device");
                    languageSpinner.setSelection(0);
                    mKeyboard = new Keyboard(this, R.xml.kbd_hin1);
                    keyboardView.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(inputField, 0);
                    inputField.setOnTouchListener(null);
                }
            }
            // One listener serves both Hindi and Gujarati and dispatches Enter and Delete through
            // this activity.
            keyboardView.setOnKeyboardActionListener(new BasicOnKeyboardActionListener(this,
                    this, inputField, keyboardView));

            // Replaces the scrolling listener. Every touch re-runs selectKeyboard, which hides the
            // system keyboard and re-shows the custom one. On ACTION_UP the caret moves to the
            // touched character. Returning true consumes the event, so the EditText never handles
            // the touch itself.
            inputField.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    selectKeyboard();
                    if (event.getAction() ==MotionEvent.ACTION_UP ) {
                        EditText mEdittext = (EditText)v;
                        Layout layout = mEdittext.getLayout();
                        // Adding the scroll offsets turns view coordinates into layout
                        // coordinates, for example a touch at x=40 with scrollX=100 maps to layout
                        // x=140.
                        float x = event.getX()+ inputField.getScrollX();
                        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical((int)(event.getY()+ inputField.getScrollY())), x);
                        // The offset is already the caret position nearest the touch.
                        inputField.setSelection(offset);
                        inputField.setCursorVisible(true);
                    }
                    return true;
                }
            });
        } else {
            // Position 0: the custom keyboard is hidden and the listener is cleared, so the
            // EditText handles touches and the system keyboard again.
            keyboardView.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputField, 0);
            inputField.setOnTouchListener(null);
        }

    }

    /**
     * 给键盘加一个动画效果
     */
    @SuppressLint("WrongConstant")
    private void showKeyboardWithAnimation() {
        // Animates only from GONE, so repeated calls from each touch don't replay the slide-in.
        if (keyboardView.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(this,
                    R.anim.slide_from_bottom);
            keyboardView.showWithAnimation(animation);
        }
    }

    /**
     * Turns custom keyboard actions into edits on targetEditText.
     */
    public class BasicOnKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
        private Activity mTargetActivity;
        EditText targetEditText;
        CustomKeyboardView targetKeyboardView;
        DialogActivity owner;

        //构造函数
        public BasicOnKeyboardActionListener(DialogActivity act, Activity targetActivity,
                                             EditText targetEditText, CustomKeyboardView keyboardView) {
            owner = act;
            mTargetActivity = targetActivity;
            this.targetEditText = targetEditText;
            targetKeyboardView = keyboardView;
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Enter and Delete are sent as synthetic ACTION_DOWN soft-keyboard events to the
            // activity, so the focused field applies them. Codes -106 to -109 swap layout pages,
            // and any other code is ignored here.
            switch (primaryCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DEL:
                    long eventTime = System.currentTimeMillis();
                    KeyEvent event = new KeyEvent(eventTime, eventTime,
                            KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mTargetActivity.dispatchKeyEvent(event);
                    break;
                // -106 and -107 switch between Hindi pages 2 and 1, and -108 and -109 between
                // Gujarati pages 2 and 1.
                case -106: //第二页
                    targetKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin2));
                    break;
                case -107: //第一页
                    targetKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin1));
                    break;
                case -108: //第二页
                    targetKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_guj2));
                    break;
                case -109: //第1页
                    targetKeyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_guj1));
                    break;
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {
            //插入文字
            int start = targetEditText.getSelectionEnd();
            // Splits the text at the selection end, rebuilds it with the new text in between and
            // puts the caret after the insert. For example, "abcd" with start=2 and text "x" gives
            // "abxcd" with the caret at 3.
            String insert = targetEditText.getText().toString().substring(0, start);
            targetEditText.setText(insert + text + targetEditText.getText().toString().substring(start));
            targetEditText.setSelection(start + text.length());
        }

        //左右滑动手势操作
        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        //上下滑动手势操作
        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeDown() {
        }
    }

    /**
     * A new ad object is created and loaded on every onResume.
     */
    private void loadFBInterstitialAd() {
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After a dismissal, no more ads are shown in this instance, another ad is
                // preloaded and the pending show is cancelled.
                fbshow = false;
                interstitialAdFB.loadAd();
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        interstitialAdFB.loadAd();
    }

    /*This method is used to show Facebook interstitial ad*/
    private void showFBInterstitial() {
        // If the ad hasn't loaded by the time runnable fires, nothing is shown and the show is not
        // retried until the next onResume.
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The custom keyboard starts hidden on each resume, and a later touch brings it back
        // through selectKeyboard when position 0 isn't selected.
        keyboardView.setVisibility(View.GONE);
        loadFBInterstitialAd();
        handler.postDelayed(runnable, 4000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pending show is posted again by the next onResume.
        handler.removeCallbacks(runnable);
    }

    class CancelClickListener implements View.OnClickListener {

        /**
         * Must be assigned before a click reaches onClick, which cancels it.
         */
        Dialog dialog;

        @Override
        public void onClick(View v) {
            dialog.cancel();

        }
    }
}
