/*
 * Lets the user edit the text of a StickerTextView in a DialogFragment. onCreateDialog inflates
 * the dialog layout, copies updatedTextview's text into an EditText, and wires the close button,
 * the confirm button and a spinner of input choices. Each spinner selection calls selectKeyboard.
 * Position 0 uses the system soft keyboard. Position 1 hides that keyboard and shows the custom
 * keyboard from R.xml.kbd_hin1, whose keys are handled by BasicOnKeyboardActionListener. Confirm
 * writes the trimmed text back to updatedTextview, so that field must be set before the dialog is
 * created.
 */
package independenceday.photoparshayari.Sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import independenceday.photoparshayari.R;
import independenceday.photoparshayari.Subfile.CustomKeyboardView;

public class DialogView_Window extends DialogFragment {

    EditText textEdit;
    Button confirmButton;

    /**
     * Target sticker for both reading and writing; onCreateDialog dereferences it immediately, so
     * it must be assigned before the fragment is shown.
     */
    public StickerTextView updatedTextview;

    private View dailog_close;

    Spinner langSpinner;
    private ArrayAdapter<CharSequence> langAdapter;
    CustomKeyboardView keyboardView;
    /**
     * Rebuilt from R.xml.kbd_hin1 each time spinner position 1 is applied.
     */
    private Keyboard mKeyboard = null;

    @SuppressLint("WrongConstant")
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(textEdit.getWindowToken(), 0);
    }


    @SuppressLint("ResourceType")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.activity_dialog, null);

        textEdit = view.findViewById(R.id.textEdit_update);
        // Seeds the editor with the sticker's current text so the user edits rather than retypes.
        textEdit.setText(updatedTextview.getText());

        confirmButton = view.findViewById(R.id.setText_inStickerView);
        dailog_close = view.findViewById(R.id.dailog_close);

         dailog_close.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 DialogView_Window.this.dismiss();
             }
         });
        langSpinner = view.findViewById(R.id.switchLang);
        keyboardView = view.findViewById(R.id.keyboardView);


        // Spinner entries come from R.array.switchLangArr; selectKeyboard treats position 0 as the
        // system keyboard and position 1 as the custom layout.
        langAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.switchLangArr, android.R.layout.simple_spinner_item);
        langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        langSpinner.setAdapter(langAdapter);



        // Android's Spinner also reports its initial selection, so selectKeyboard runs once when
        // the dialog first lays out, not only on user changes.
        langSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DialogView_Window.this.selectKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Stops a scrolling parent from stealing drags that start in the EditText until the finger
        // lifts. Returning false leaves normal EditText handling intact. selectKeyboard later
        // replaces or removes this listener.
        textEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.textEdit_update) {

                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_UP:
                            // Allow the parent to intercept touch events again.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });


        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // Bound after create() so the listener can cancel this exact dialog instance.
        confirmButton.setOnClickListener(new ConfirmClickListener(this, alertDialog));
        return alertDialog;
    }



    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // Collapses the custom keyboard on every resume; it reappears only through selectKeyboard.
        keyboardView.setVisibility(View.GONE);
    }


    @SuppressLint("WrongConstant")
    public void selectKeyboard() {

        // Disables the pop-up preview on key press for whichever layout is shown.
        keyboardView.setPreviewEnabled(false);
        if (langSpinner.getSelectedItemPosition()!=0)
        {
            //hide device keypad
            hideSoftKeyboard(getActivity());
            // Only position 1 loads a layout; any other nonzero position still hides the system
            // keyboard but keeps whatever keyboard the view already had.
            if (langSpinner.getSelectedItemPosition() == 1){
                mKeyboard = new Keyboard(getActivity(), R.xml.kbd_hin1);
                // Called before setVisibility(VISIBLE) because the animation only plays while the
                // view is still GONE.
                showKeyboardWithAnimation();
                keyboardView.setVisibility(View.VISIBLE);
                keyboardView.setKeyboard(mKeyboard);
            }
            // A fresh listener is attached on every call, replacing the previous one.
            keyboardView
                    .setOnKeyboardActionListener(new BasicOnKeyboardActionListener(this, getActivity(),textEdit,keyboardView));
            // Replaces the scroll-guard listener. Each touch re-runs selectKeyboard, which hides
            // the system keyboard again. Returning true consumes the event, so the EditText never
            // places the caret or opens the IME itself; the caret is set by hand on ACTION_UP.
            textEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    selectKeyboard();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Layout layout = ((EditText) v).getLayout();

                        // Place the cursor at the touched position
                        float x = event.getX() + textEdit.getScrollX();
                        // Scroll offsets convert view coordinates to text-layout coordinates, e.g.
                        // a touch at y=40 with scrollY=100 looks up the line at 140.
                        float y = event.getY() + textEdit.getScrollY();

                        int line = layout.getLineForVertical((int) y);
                        final int off = layout.getOffsetForHorizontal(line, x);

                        // off is already the caret position nearest the touch on its line.
                        textEdit.setSelection(off);
                        textEdit.setCursorVisible(true);


                    }

                    return true;
                }
            });
        }
        else
        {
            // Position 0 restores the system keyboard and drops the custom touch handling, which
            // also discards the scroll-guard listener installed in onCreateDialog.
            keyboardView.setVisibility(View.GONE);

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(textEdit, 0);
            textEdit.setOnTouchListener(null);
        }
    }

    @SuppressLint("WrongConstant")
    private void showKeyboardWithAnimation() {
        // The GONE check keeps repeated selections from replaying the slide-in while the keyboard
        // is already shown.
        if (keyboardView.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.slide_from_bottom);
            keyboardView.showWithAnimation(animation);
        }
    }

    /**
     * Confirm action: e.g. "  hello " is stored as "hello". It then calls cancel rather than
     * dismiss, so the dialog's cancel path runs as it would on a back press.
     */
    class ConfirmClickListener implements View.OnClickListener {
        final DialogView_Window owner;
        Dialog dialog;

        ConfirmClickListener(DialogView_Window owner, Dialog alertDialog) {
            this.owner = owner;
            this.dialog = alertDialog;
        }

        @Override
        public void onClick(View v) {
            owner.updatedTextview.setText(owner.textEdit.getText().toString().trim());
            dialog.cancel();
        }
    }

    /**
     * Bridges custom keyboard callbacks to the editor. mTargetActivity is the context used to
     * build replacement Keyboard layouts.
     */
    public class BasicOnKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
        final DialogView_Window dialogWindow;
        private Activity mTargetActivity;
        EditText editText;
        CustomKeyboardView keyboardView;

        public BasicOnKeyboardActionListener(DialogView_Window dialog_window, Activity targetActivity ,EditText edittext,CustomKeyboardView keyboardView) {
            this.dialogWindow = dialog_window;
            mTargetActivity = targetActivity;
            this.editText=edittext;
            this.keyboardView = keyboardView;

        }


        public void onKey(int primaryCode, int[] keyCodes) {
            // -107 and -106 swap between the two layouts and return at once. Any other code
            // besides Enter and Delete is ignored here, so inserted characters arrive only through
            // onText.
            switch (primaryCode) {
                case -107:
                    keyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin1));
                    return;
                case -106:
                    keyboardView.setKeyboard(new Keyboard(mTargetActivity, R.xml.kbd_hin2));
                    return;
                case KeyEvent.KEYCODE_ENTER:
                // Enter and delete are sent to the dialog as a single ACTION_DOWN event, which
                // its window delivers to the focused view.
                case KeyEvent.KEYCODE_DEL: {
                    // The same timestamp serves as both down time and event time. Only ACTION_DOWN
                    // is sent; no matching ACTION_UP follows.
                    long eventTime = System.currentTimeMillis();
                    KeyEvent event = new KeyEvent(eventTime, eventTime,
                            KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    dialogWindow.getDialog().dispatchKeyEvent(event);
                }
                break;

            }
        }

        public void onText(CharSequence text) {

            // Inserts at the selection end. Example: "abc" with position 2 and text "x" gives
            // "abxc" with the cursor at 3, right after the inserted text.
            int position = editText.getSelectionEnd();
            String first = editText.getText().toString()
                    .substring(0, position);
            String second = editText.getText().toString()
                    .substring(position);


            // setText replaces the whole content, so the caret has to be restored on the next
            // line.
            editText.setText(first + text + second);
            editText.setSelection(position + text.length());

        }


        /**
         * Presses, releases and swipes have no effect on the editor.
         */
        public void onPress(int primaryCode) {

        }

        public void onRelease(int primaryCode) {
        }

        public void swipeLeft() {
        }

        public void swipeRight() {
        }

        public void swipeDown() {
        }

        public void swipeUp() {
        }
    }


}
