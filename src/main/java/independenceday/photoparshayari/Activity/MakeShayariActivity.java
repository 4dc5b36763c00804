/*
 * Runs a photo editor screen where a base picture in image_first is decorated with draggable
 * texts, quote texts, image stickers, a background and a translucent overlay, then flattened and
 * saved as a JPEG. onCreate prepares an interstitial ad and calls bind(), which binds every
 * control and, through quote_text(), loads an optional incoming image; it then fills the
 * background strip. Clicks in the bottom bar reach onClick, where each panel button opens its own
 * panel and closes the others; every text tool acts on the field textView, which points at the
 * last text added, received or touched. Results from the quote list, the gallery and the cropper
 * come back through onActivityResult. Saving draws parentrootlayout into a bitmap, trims its
 * transparent edges and hands it to ShareActivity through Glob.
 */
package independenceday.photoparshayari.Activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import independenceday.photoparshayari.Adapter.CategoryAdapter;
import independenceday.photoparshayari.Adapter.OverlayAdpter;
import independenceday.photoparshayari.Adapter.StickerAdapter;
import independenceday.photoparshayari.Model.overlayModel;
import independenceday.photoparshayari.R;
import independenceday.photoparshayari.Sticker.OnTouchNew;
import independenceday.photoparshayari.Sticker.StickerImageView;
import independenceday.photoparshayari.Sticker.StickerTextView;
import independenceday.photoparshayari.Sticker.StickerView;
import independenceday.photoparshayari.Subfile.Glob;
import independenceday.photoparshayari.View.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MakeShayariActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the loaded or cropped photo outlives this instance, and the MY_REQUEST_CODE
     * branch of onActivityResult can show whatever value it holds when control returns.
     */
    public static Bitmap main_bitmap, finalEditedBitmapImage;
    FrameLayout parentrootlayout;
    ArrayList<String> Gujrati;
    ArrayList<String> Hindi;
    ArrayList<String> English;
    /**
     * Target of every text tool: size, shadow, colour, font, alignment and the edit dialog. It is
     * replaced when a text is added, when a quote arrives and on every touch of a text, so the
     * tools act on the latest of these. It stays null until the first text exists, which is why
     * most tools check it first.
     */
    public StickerTextView textView;
    private StickerTextView stickerTextView;
    /**
     * Last value from the text size slider, 10 until the slider moves. New texts get their own
     * fixed sizes and don't read this value.
     */
    int textSize = 10;
    /**
     * StickerViews in the order they were added or brought to the top. Delete removes a sticker
     * from both this list and the layout.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    public Bitmap finalBitmapText;
    private static final int MY_REQUEST_CODE = 101;
    private int selectedGrid;
    private int imagepick;
    HorizontalScrollView scrollViewLayout, scrollView_shadow_color, scrollView_font;
    SeekBar overlay_seekbar, seekbar_textsize;
    public static StickerImageView stickImage;
    /**
     * Touch position inside the dragged text at ACTION_DOWN. Each following ACTION_MOVE measures
     * from this grab point.
     */
    Float touchDownX, touchDownY;
    /**
     * StickerView currently in edit mode. setCurrentEdit and the listeners' onEdit move the edit
     * flag, so only this view shows it.
     */
    private StickerView mCurrentView;
    boolean textSelected, textTouched;
    private boolean isstickerclicked = false;
    private Integer stickerId;

    private int currentBackgroundColor = Color.WHITE;
    SeekBar shadowColorSeekBar, textSizeSeekBar;
    private static final int RE_GALLERY = 100;
    private Uri imageUri, effectUri;
    /**
     * Current shadow settings, always applied as a pair. The shadow seek bar changes the width and
     * applyShadowColor changes the colour, and each reapplies both to textView. A newly created
     * text resets both to its own starting values.
     */
    int shadowWidth = 0, shadowColor;
    ArrayList<overlayModel> overlaylist, backgrlistbg;
    HorizontalListView fmoverlay, hl_stickerlist, baclground_list, hl_gt_list;
    ImageView overlayimage;
    private StickerAdapter stickerAdaptr;
    ImageView close, image_first;
    LinearLayout LL_background, background;
    LinearLayout overlay, overlay_list, shadow_lin, relative_shadow_seekbar, relative_textsize_seekbar, linear_format_allignment, show_ll;
    LinearLayout text, linear_addtext, shayri, stickers;
    LinearLayout ll_bt, ll_bt1, ll_gt_list, ll_stickerlist;
    /**
     * -1 until a source is chosen. The gallery button sets 0 and request 2 sets 19.
     */
    int imageSourceMode = -1;
    Uri extraImageUri;
    Bitmap sourceBitmap;
    private Uri uri;
    public static int IMG_RESULT;
    Button bt_gujrati, bt_hindi, bt_english, bg_gallery;
    ImageView save, btn_main_addText, back;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;
    private com.facebook.ads.InterstitialAd interstitialAdFB;

    ImageView btn_addtext_menu_font,
            btn_addtext_menu_textsize,
            btn_addText_menu_format,
            btn_addText_menu_color,
            btn_addText_menu_format2,
            btn_addText_menu_shadow;

    /**
     * Ends edit mode on the current StickerView, if there is one. Most tool clicks call this
     * first, so sticker handles don't stay visible while another tool is in use.
     */
    OnTouchNew onTouch = new OnTouchNew() {
        @Override
        public void removeBorder() {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_shayari);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad object must exist before loadAdmobAd runs, because that method dereferences
        // mInterstitialAdMob. The ad is only loaded here, not shown.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();

        // bind() must run before ShowDialogBac(), which uses baclground_list found there.
        bind();
        ShowDialogBac();

    }


    private void bind() {
        // Stores this activity in the static App.img_effect. The same assignment repeats near the
        // end of bind().
        App.img_effect = this;

        parentrootlayout = findViewById(R.id.parentrootlayout);
        // quote_text() replaces this listener, so taps on the canvas go to the anonymous listener
        // there and not to onClick.
        parentrootlayout.setOnClickListener(this);


        ll_bt = findViewById(R.id.ll_bt);
        ll_bt.setOnClickListener(this);

        ll_bt1 = findViewById(R.id.ll_bt1);
        ll_bt1.setOnClickListener(this);

        // Must be found before quote_text() runs, since that method puts the incoming bitmap into
        // it.
        image_first = findViewById(R.id.image_first);

        bt_gujrati = findViewById(R.id.bt_gujrati);
        bt_gujrati.setOnClickListener(this);
        bt_hindi = findViewById(R.id.bt_hindi);
        bt_hindi.setOnClickListener(this);
        bt_english = findViewById(R.id.bt_english);
        bt_english.setOnClickListener(this);

        text = findViewById(R.id.text);
        text.setOnClickListener(this);

        shayri = findViewById(R.id.shayri);
        shayri.setOnClickListener(this);

        stickers = findViewById(R.id.stickers);
        stickers.setOnClickListener(this);

        background = findViewById(R.id.background);
        background.setOnClickListener(this);

        overlay = findViewById(R.id.overlay);
        overlay.setOnClickListener(this);

        ll_gt_list = findViewById(R.id.ll_gt_list);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        hl_gt_list = findViewById(R.id.hl_gt_list);

        btn_addtext_menu_font = findViewById(R.id.btn_addtext_menu_font);
        btn_addtext_menu_font.setOnClickListener(this);

        btn_addtext_menu_textsize = findViewById(R.id.btn_addtext_menu_textsize);
        btn_addtext_menu_textsize.setOnClickListener(this);

        btn_addText_menu_format = findViewById(R.id.btn_addText_menu_format);
        btn_addText_menu_format.setOnClickListener(this);

        btn_addText_menu_color = findViewById(R.id.btn_addText_menu_color);
        btn_addText_menu_color.setOnClickListener(this);

        btn_addText_menu_shadow = findViewById(R.id.btn_addText_menu_shadow);
        btn_addText_menu_shadow.setOnClickListener(this);

        btn_main_addText = findViewById(R.id.btn_main_addText);
        btn_main_addText.setOnClickListener(this);

        relative_shadow_seekbar = findViewById(R.id.relative_shadow_seekbar);

        relative_textsize_seekbar = findViewById(R.id.relative_textsize_seekbar);

        scrollView_shadow_color = findViewById(R.id.scrollView_shadow_color);

        linear_format_allignment = findViewById(R.id.linear_format_allignment);

        scrollView_font = findViewById(R.id.scrollView_font);


        LL_background = findViewById(R.id.LL_background);

        baclground_list = findViewById(R.id.baclground_list);

        show_ll = findViewById(R.id.show_ll);
        bg_gallery = findViewById(R.id.bg_gallery);
        bg_gallery.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        overlayimage = findViewById(R.id.overlayimage);
        overlay_seekbar = findViewById(R.id.overlay_seekbar);
        ll_stickerlist = findViewById(R.id.ll_stickerlist);
        hl_stickerlist = findViewById(R.id.hl_stickerlist);

        fmoverlay = findViewById(R.id.fmoverlay);
        overlay_list = findViewById(R.id.overlay_list);
        // Looked up a second time; both lookups return the same view.
        overlay_seekbar = findViewById(R.id.overlay_seekbar);
        overlay_seekbar.setOnClickListener(this);


        // Besides building the category lists, this loads the incoming image and replaces the
        // canvas click listener set above. It needs image_first and parentrootlayout to be bound
        // already.
        quote_text();


        shadowColorSeekBar = findViewById(R.id.seekbar_shadowColor);
        textSizeSeekBar = findViewById(R.id.seekbar_textsize);
        shadow_lin = findViewById(R.id.shadow_lin);


        save = findViewById(R.id.save);
        save.setOnClickListener(this);

        App.img_effect = this;

        // The shadow width follows the seek bar value directly, and the current shadow colour is
        // reapplied with it. Before a text is added, textView is null and only the value is kept.
        shadowColorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                shadowWidth = progress;
                System.out.println(shadowWidth);

                if (textView != null) {
                    textView.setShadowColor(shadowColor, shadowWidth);
                }

            }
        });

        // Dragging writes the progress straight into textSize and into the current text. On
        // release the bar is set to textSize, which already equals the last progress, so the thumb
        // stays where it was left.
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setProgress(textSize);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSize = progress;
                System.out.println(textSize);
                if (textView != null) {
                    textView.setTextSize(textSize);
                }

            }
        });

    }


    /**
     * Builds the three category label lists, each with ten entries in the same topical order, and
     * loads an image passed in the launching intent. A clicked label is sent unchanged to
     * QuoteListViewActivity, so editing a string here changes the category name that screen
     * receives.
     */
    public void quote_text() {

        Gujrati = new ArrayList<String>();
        Gujrati.add("પ્રેરણા");
        Gujrati.add("પ્રોત્સાહન");
        Gujrati.add("સફળતા");
        Gujrati.add("નેતૃત્વ");
        Gujrati.add("જન્મદિવસ");
        Gujrati.add("સુખ");
        Gujrati.add("પ્યાર");
        Gujrati.add("રમુજી");
        Gujrati.add("હકારાત્મક");
        Gujrati.add("વૃત્તિ");


        Hindi = new ArrayList<String>();
        Hindi.add("प्रेरणा");
        Hindi.add("प्रेरणास्त्रोत");
        Hindi.add("सफलता");
        Hindi.add("नेतृत्व");
        Hindi.add("जन्मदिन");
        Hindi.add("\u0916\u093c\u0941\u0936\u0940");
        Hindi.add("मोहब्बत");
        Hindi.add("मजेदार");
        Hindi.add("सकारात्मक");
        Hindi.add("मनोवृत्ति");


        English = new ArrayList<String>();
        English.add("Motivation");
        English.add("Inspiration");
        English.add("Success");
        English.add("Leadership");
        English.add("Birthday");
        English.add("Happiness");
        English.add("Love");
        English.add("Funny");
        English.add("Positive");
        English.add("Attitude");

        // If the launching intent has any extras, they must carry an "imageUri" string, which is
        // decoded into the static main_bitmap. On IOException the stack trace is printed and
        // main_bitmap keeps its earlier value, which is then shown.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            extraImageUri = Uri.parse(mBundle.getString("imageUri"));
            try {
                main_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), extraImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            image_first.setImageBitmap(main_bitmap);
        }


        linear_addtext = findViewById(R.id.linear_addtext);


        parentrootlayout = findViewById(R.id.parentrootlayout);
        // Tapping empty canvas hides every text's controls and ends sticker edit mode, so nothing
        // stays selected.
        parentrootlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideTextControls();
                onTouch.removeBorder();
            }
        });
    }

    /**
     * Hides the controls of every StickerTextView on the canvas. The loop starts at child index 1,
     * so the child at index 0 is never touched.
     */
    private void hideTextControls() {
        FrameLayout rootView = findViewById(R.id.parentrootlayout);
        for (int i = 1; i < rootView.getChildCount(); i++) {
            if (rootView.getChildAt(i) instanceof StickerTextView) {
                StickerTextView child = (StickerTextView) rootView.getChildAt(i);
                child.setControlItemsHidden(true);
            }
        }
    }

    /**
     * Dispatches every bottom-bar and tool button by view id. The panel cases (background, text,
     * shayri, stickers, overlay) toggle their own panel and set the other main panels to GONE in
     * both branches, so at most one main panel is open after a click.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.background:
                // Hides selection handles only when the textSelected or isstickerclicked flag is
                // set. onTouch.removeBorder() then ends the current sticker's edit mode.
                removeBorder();
                onTouch.removeBorder();
                if (LL_background.getVisibility() == View.VISIBLE) {
                    CategoryHide();
                    LL_background.setVisibility(View.GONE);
                    ll_bt.setVisibility(View.GONE);
                    ll_bt1.setVisibility(View.GONE);
                    ll_gt_list.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                    ll_stickerlist.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                    shadow_lin.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                } else {
                    LL_background.setVisibility(View.VISIBLE);
                    ll_bt.setVisibility(View.GONE);
                    ll_bt1.setVisibility(View.GONE);
                    ll_gt_list.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                    ll_stickerlist.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                    shadow_lin.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                }
                // The background list and its click listener are rebuilt on every press, whether
                // the press opened or closed the panel.
                ShowDialogBac();
                break;

            // Returns from the category strip to the language buttons in ll_bt.
            case R.id.close:
                ll_bt.setVisibility(View.VISIBLE);
                ll_gt_list.setVisibility(View.GONE);
                break;

            case R.id.text:
                removeBorder();
                onTouch.removeBorder();
                // Toggles ll_bt1 with the same pattern as the background case: every other panel
                // is hidden either way.
                if (ll_bt1.getVisibility() == View.VISIBLE) {
                    CategoryHide();
                    ll_bt1.setVisibility(View.GONE);
                    ll_bt.setVisibility(View.GONE);
                    LL_background.setVisibility(View.GONE);
                    ll_gt_list.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                    ll_stickerlist.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);

                } else {
                    ll_bt1.setVisibility(View.VISIBLE);
                    ll_bt.setVisibility(View.GONE);
                    LL_background.setVisibility(View.GONE);
                    ll_gt_list.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                    ll_stickerlist.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                }
                break;

            case R.id.shayri:
                onTouch.removeBorder();
                removeBorder();
                // CategoryHide runs before the toggle here, so the text sub-panels, shadow
                // included, close in both branches.
                CategoryHide();
                if (ll_bt.getVisibility() == View.VISIBLE) {
                    ll_bt.setVisibility(View.GONE);
                    ll_bt1.setVisibility(View.GONE);
                    LL_background.setVisibility(View.GONE);
                    ll_gt_list.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                    ll_stickerlist.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);

                } else {
                    ll_bt.setVisibility(View.VISIBLE);
                    ll_bt1.setVisibility(View.GONE);
                    LL_background.setVisibility(View.GONE);
                    ll_gt_list.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                    ll_stickerlist.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                }
                break;

            case R.id.stickers:
                removeBorder();
                if (ll_stickerlist.getVisibility() == View.VISIBLE) {
                    ll_stickerlist.setVisibility(View.GONE);
                    LL_background.setVisibility(View.GONE);
                    ll_bt.setVisibility(View.GONE);
                    ll_bt1.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                    ll_gt_list.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                    shadow_lin.setVisibility(View.GONE);
                } else {
                    ll_stickerlist.setVisibility(View.VISIBLE);
                    LL_background.setVisibility(View.GONE);
                    ll_bt.setVisibility(View.GONE);
                    ll_bt1.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                    ll_gt_list.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                    shadow_lin.setVisibility(View.GONE);
                }
                // The sticker adapter is rebuilt on every press, including the press that closes
                // the panel.
                addStickerView();
                break;

            // Each language button records its language in Glob.QurtLng, fills hl_gt_list with
            // that language's labels and replaces the language buttons with the list. A label
            // click starts QuoteListViewActivity with request code 10 and puts the label under a
            // language-specific extra key. The chosen quote comes back in onActivityResult.
            case R.id.bt_gujrati:
                onTouch.removeBorder();
                Glob.QurtLng = Glob.Gujarati;
                hl_gt_list.setAdapter(new CategoryAdapter(this, Gujrati));
                hl_gt_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String itemValue = (String) hl_gt_list.getItemAtPosition(position);
                        Intent i = new Intent(getApplicationContext(), QuoteListViewActivity.class);
                        Log.e("name category Shayari", itemValue);
                        i.putExtra("Guj_name", itemValue);
                        startActivityForResult(i, 10);
                    }
                });
                ll_bt.setVisibility(View.GONE);
                ll_gt_list.setVisibility(View.VISIBLE);
                break;

            // Same flow as the Gujarati button, with the Hindi list and the "Hindi_name" key.
            case R.id.bt_hindi:
                onTouch.removeBorder();
                Glob.QurtLng = Glob.Hindi;
                hl_gt_list.setAdapter(new CategoryAdapter(this, Hindi));
                hl_gt_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String itemValue = (String) hl_gt_list.getItemAtPosition(position);
                        Intent i = new Intent(getApplicationContext(), QuoteListViewActivity.class);
                        Log.e("name category Shayari", itemValue);
                        i.putExtra("Hindi_name", itemValue);
                        startActivityForResult(i, 10);
                    }

                });
                ll_bt.setVisibility(View.GONE);
                ll_gt_list.setVisibility(View.VISIBLE);
                break;

            // Same flow as the Gujarati button, with the English list and the "English_name" key.
            case R.id.bt_english:
                onTouch.removeBorder();
                Glob.QurtLng = Glob.English;
                hl_gt_list.setAdapter(new CategoryAdapter(this, English));
                hl_gt_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String itemValue = (String) hl_gt_list.getItemAtPosition(position);
                        Intent i = new Intent(getApplicationContext(), QuoteListViewActivity.class);
                        Log.e("name category Shayari", itemValue);
                        i.putExtra("English_name", itemValue);
                        startActivityForResult(i, 10);
                    }
                });
                ll_bt.setVisibility(View.GONE);
                ll_gt_list.setVisibility(View.VISIBLE);
                break;

            case R.id.bg_gallery:
                onTouch.removeBorder();
                // imageSourceMode 0 marks the gallery as the source. The picked image goes through
                // the cropper in onActivityResult before it replaces the canvas picture.
                imageSourceMode = 0;
                startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), IMG_RESULT);
                break;

            case R.id.btn_main_addText:
                onTouch.removeBorder();
                CategoryHide();
                // A new text starts black, with a white shadow of width 0 and size 24.
                // shadowColor, shadowWidth and the shadow bar are synced from it, so the next
                // shadow change starts from these values and not from the previous text's.
                stickerTextView = new StickerTextView(getApplicationContext());
                stickerTextView.setText("Double tap to Edit");
                stickerTextView.setTextColor(Color.BLACK);
                stickerTextView.setShadowColor(Color.WHITE, 0);
                stickerTextView.setTextSize(24);
                shadowColor = stickerTextView.getShadowColor();
                shadowWidth = stickerTextView.getShadowWidth();
                shadowColorSeekBar.setProgress(shadowWidth);
                parentrootlayout.addView(stickerTextView);

                // The new text becomes the tool target. The loop then hides the controls of every
                // other text (child 0 skipped), so only this text shows them.
                textView = stickerTextView;
                for (int i = 1; i < parentrootlayout.getChildCount(); i++) {
                    if (parentrootlayout.getChildAt(i) instanceof StickerTextView) {
                        StickerTextView child = (StickerTextView) parentrootlayout.getChildAt(i);
                        child.setControlItemsHidden(true);
                    }
                }
                textView.setControlItemsHidden(false);
                // Each text gets its own listener, which handles dragging, the press animation and
                // double-tap editing.
                stickerTextView.setOnTouchListener(new TextViewOnTouchListener());
                break;

            case R.id.btn_addtext_menu_textsize:
                CategoryHide();
                onTouch.removeBorder();
                // The size, shadow, format and font buttons each toggle their own sub-panel and
                // close the other three, so at most one sub-panel is visible.
                if (relative_textsize_seekbar.getVisibility() == View.GONE) {
                    relative_textsize_seekbar.setVisibility(View.VISIBLE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                    shadow_lin.setVisibility(View.GONE);
                } else {
                    relative_textsize_seekbar.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_addText_menu_shadow:
                CategoryHide();
                onTouch.removeBorder();
                if (shadow_lin.getVisibility() == View.GONE) {
                    shadow_lin.setVisibility(View.VISIBLE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                } else {
                    shadow_lin.setVisibility(View.GONE);
                }
                break;
            // Unlike the other tool buttons, format doesn't call CategoryHide; it hides the other
            // sub-panels itself.
            case R.id.btn_addText_menu_format:
                onTouch.removeBorder();
                if (linear_format_allignment.getVisibility() == View.GONE) {
                    linear_format_allignment.setVisibility(View.VISIBLE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    shadow_lin.setVisibility(View.GONE);
                } else {
                    linear_format_allignment.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_addText_menu_color:
                CategoryHide();
                // The dialog opens on currentBackgroundColor, which starts as white. Only the OK
                // button passes a colour to textView. The selection listener is empty, so moving
                // the wheel alone changes nothing, and OK before any text exists returns without
                // effect.
                ColorPickerDialogBuilder
                        .with(this)
                        .setTitle("Choose color")
                        .initialColor(currentBackgroundColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                if (textView == null) {
                                    return;
                                }
                                textView.setTextColor(0);
                                textView.setTextColor(selectedColor);
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
                break;

            case R.id.btn_addtext_menu_font:
                CategoryHide();
                onTouch.removeBorder();
                if (scrollView_font.getVisibility() == View.GONE) {
                    scrollView_font.setVisibility(View.VISIBLE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                    shadow_lin.setVisibility(View.GONE);
                } else {
                    scrollView_font.setVisibility(View.GONE);
                }
                break;

            // Each press rebuilds the overlay list and resets the alpha bar to 100.
            // setProgress(100) runs before this press attaches its listener, so on the first open
            // it doesn't change the overlay alpha. On later presses, the listener attached by the
            // previous press responds if the value changed.
            case R.id.overlay:
                onTouch.removeBorder();
                if (overlay_list.getVisibility() == View.VISIBLE) {
                    overlay_list.setVisibility(View.GONE);
                    LL_background.setVisibility(View.GONE);
                    ll_bt.setVisibility(View.GONE);
                    ll_bt1.setVisibility(View.GONE);
                    ll_gt_list.setVisibility(View.GONE);
                    ll_stickerlist.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                    shadow_lin.setVisibility(View.GONE);
                } else {
                    overlay_list.setVisibility(View.VISIBLE);
                    ll_stickerlist.setVisibility(View.GONE);
                    LL_background.setVisibility(View.GONE);
                    ll_bt.setVisibility(View.GONE);
                    ll_bt1.setVisibility(View.GONE);
                    ll_gt_list.setVisibility(View.GONE);
                    relative_textsize_seekbar.setVisibility(View.GONE);
                    scrollView_font.setVisibility(View.GONE);
                    linear_format_allignment.setVisibility(View.GONE);
                    shadow_lin.setVisibility(View.GONE);
                }
                showoverlaylist();
                overlay_seekbar.setProgress(100);
                overlay_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Alpha is progress divided by 650: progress 100 gives about 0.154,
                        // progress 325 gives 0.5, and 650 would be fully opaque.
                        overlayimage.setAlpha(progress / 650f);
                    }
                });

                fmoverlay.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View v,
                                            int currentpos, long arg3) {
                        // The getFrame() drawable of the clicked model is shown in overlayimage.
                        // Position 0 is the entry built from none and trans.
                        int path = overlaylist.get(currentpos).getFrame();
                        overlayimage.setImageResource(path);
                    }
                });

                break;

            case R.id.back:
                finish();
                break;

            // Handles, text controls and tool panels are hidden first so they aren't drawn into
            // the captured bitmap.
            case R.id.save:
                onTouch.removeBorder();
                hideTextControls();
                CategoryHide();
                create_Save_Image();
                break;

        }
    }

    /**
     * Hides the controls of textView and stickImage only when their flags are set. Both flags
     * start false, so until one is set this method does nothing.
     */
    private void removeBorder() {
        if (textSelected) {
            textView.setControlItemsHidden(true);
        }
        if(isstickerclicked) {
            stickImage.setControlItemsHidden(true);
        }

    }

    /**
     * Maps a colour button id to a fixed shadow colour, then reapplies that colour and the current
     * width to textView. An unknown id leaves shadowColor unchanged but still reapplies it. With
     * no text yet, only the colour is stored, and the next reapply uses it.
     */
    public void applyShadowColor(View view) {
        switch (view.getId()) {
            case R.id.shadow_color1:
                shadowColor = Color.parseColor("#019002");
                break;
            case R.id.shadow_color2:
                shadowColor = Color.parseColor("#0073CF");
                break;
            case R.id.shadow_color3:
                shadowColor = Color.parseColor("#008A8A");
                break;
            case R.id.shadow_color4:
                shadowColor = Color.parseColor("#000000");
                break;
            case R.id.shadow_color5:
                shadowColor = Color.parseColor("#FFF600");
                break;
            case R.id.shadow_color6:
                shadowColor = Color.parseColor("#414042");
                break;
            case R.id.shadow_color7:
                shadowColor = Color.parseColor("#6D6E71");
                break;
            case R.id.shadow_color8:
                shadowColor = Color.parseColor("#BCBEC0");
                break;
            case R.id.shadow_color9:
                shadowColor = Color.parseColor("#D5006C");
                break;
            case R.id.shadow_color10:
                shadowColor = Color.parseColor("#BE1E2D");
                break;
        }
        if (textView != null) {
            textView.setShadowColor(shadowColor, shadowWidth);
        }
    }

    /**
     * Loads the chosen font from assets on each click and applies it to textView; clicks before
     * any text exists are ignored. Asset paths are case sensitive, so the mixed extensions (.ttf,
     * .TTF, .otf) must match the file names exactly. createFromAsset throws at runtime when a file
     * is missing.
     */
    public void applyFonts(View view) {
        if (textView == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.font1_alzer:
                textView.setFontTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/font1.ttf"));
                break;
            case R.id.font2_arialbd:
                textView.setFontTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/font2.ttf"));
                break;
            case R.id.font3_arizonia_regular:
                textView.setFontTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/font3.TTF"));
                break;
            case R.id.font4_bernhc:
                textView.setFontTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/font4.ttf"));
                break;
            case R.id.font8_forte:
                textView.setFontTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/font5.otf"));
                break;
            case R.id.font9_harangton:
                textView.setFontTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/font6.ttf"));
                break;
            case R.id.font10_magnet:
                textView.setFontTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/font7.ttf"));
                break;
            case R.id.font11_misteral:
                textView.setFontTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/font8.ttf"));
                break;
            case R.id.font12_rage:
                textView.setFontTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/font9.otf"));
                break;
            case R.id.font13_showng:
                textView.setFontTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/font10.ttf"));
                break;
        }
    }

    /**
     * Closes the four text sub-panels (size, font, format, shadow) and leaves the main panels as
     * they are.
     */
    private void CategoryHide() {
        relative_textsize_seekbar.setVisibility(View.GONE);
        scrollView_font.setVisibility(View.GONE);
        linear_format_allignment.setVisibility(View.GONE);
        shadow_lin.setVisibility(View.GONE);
    }


    @SuppressLint("WrongConstant")

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches are independent ifs, except that requests 2 and 3 are checked only when the
        // request is not the crop request.
        super.onActivityResult(requestCode, resultCode, data);
        // Only redisplays the static main_bitmap, so whatever value it was given while the other
        // screen was open is what appears.
        if (requestCode == MY_REQUEST_CODE) {
            image_first.setImageBitmap(main_bitmap);
        }
        // A quote result becomes a new text, size 12, black with a white shadow of width 0, and it
        // becomes the current target. Unlike added texts, other texts keep their controls here and
        // the shadow bar isn't moved, though shadowColor and shadowWidth are synced.
        if ((requestCode == 10) && data != null) {
            String quote = data.getStringExtra("categoryData");
            System.out.println("Text to show:::::::::" + quote);
            StickerTextView quoteText = new StickerTextView(getApplicationContext());
            quoteText.setText(quote);
            quoteText.setTextSize(12);
            quoteText.setShadowColor(Color.WHITE, 0);
            quoteText.setTextColor(Color.BLACK);
            shadowColor = quoteText.getShadowColor();
            shadowWidth = quoteText.getShadowWidth();
            parentrootlayout.addView(quoteText);
            textView = quoteText;

            textView.setOnTouchListener(new TextViewOnTouchListener());
        }

        // A picked gallery image goes to the cropper with a fixed 600:600, that is 1:1, aspect
        // ratio. The crop result arrives under CROP_IMAGE_ACTIVITY_REQUEST_CODE below.
        if (requestCode == IMG_RESULT && resultCode == RESULT_OK) {

            Uri imageUri = data.getData();
            CropImage.activity(imageUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setScaleType(CropImageView.ScaleType.CENTER_INSIDE)
                    .setAspectRatio(600,600)
                    .setFixAspectRatio(true)
                    .start(this);
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A successful crop is decoded into main_bitmap and shown. On a crop error, the error
            // is fetched but not used and the picture stays unchanged.
            if (resultCode == RESULT_OK) {
                try {
                    main_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                image_first.setImageBitmap(main_bitmap);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
        else if (requestCode == 2) {
            // Request 2 returns an image path string in the "Image" extra. The image is shown
            // stretched with FIT_XY and kept as effectUri, and imageSourceMode becomes 19.
            if (data != null) {
                String file_path = data.getStringExtra("Image");
                imageUri = Uri.parse(file_path);
                image_first.setImageURI(imageUri);
                image_first.setScaleType(ImageView.ScaleType.FIT_XY);
                imageSourceMode = 19;
                effectUri = imageUri;
            }
        } else if (requestCode == 3) {
            // Request 3 only stores the "pickimage" and "selectedGrid" ints in imagepick and
            // selectedGrid.
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                imagepick = extras.getInt("pickimage");
                selectedGrid = extras.getInt("selectedGrid");
            }
        }
    }

    /**
     * Both this method and showDialog lead to DialogActivity.
     */
    public void showTextForEdit() {
        showDialog();
    }


    /**
     * Hands the current text to DialogActivity through its static updatedTextview field before
     * starting it, so that screen edits this exact view. The result comes back with request code
     * 1, which onActivityResult has no branch for.
     */
    public void showDialog() {
        Intent i = new Intent(MakeShayariActivity.this, DialogActivity.class);
        //pass the textview to edit
        DialogActivity.updatedTextview = textView;
        startActivityForResult(i, 1);
    }

    /**
     * One instance per text. Each touch makes the touched text the target, shows only its
     * controls, passes the event to the double-tap detector and drags the text by changing its
     * FrameLayout margins.
     */
    class TextViewOnTouchListener implements View.OnTouchListener {
        private GestureDetector gestureDetector;

        TextViewOnTouchListener() {
            gestureDetector = new GestureDetector(getApplicationContext(), new OnGestureDetector());
        }

        @SuppressLint("WrongConstant")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            textTouched = true;
            gestureDetector.onTouchEvent(motionEvent);
            textView = (StickerTextView) view;
            FrameLayout rootView = findViewById(R.id.parentrootlayout);
            // Only the touched text keeps its controls visible; all the others are hidden. As in
            // hideTextControls(), child 0 is skipped.
            for (int i = 1; i < rootView.getChildCount(); i++) {
                if (rootView.getChildAt(i) instanceof StickerTextView) {
                    StickerTextView child = (StickerTextView) rootView.getChildAt(i);
                    child.setControlItemsHidden(true);
                }
            }
            textView.setControlItemsHidden(false);

            // Dragging keeps the grab point under the finger. For example: down at x 30 inside the
            // view, then a move to x 40, adds 10 to leftMargin and shifts the view right by 10.
            // The finger then reads x 30 relative to the view again, so the next move adds nothing
            // unless the finger moves further.
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                // Each press plays a short shrink from 1.2 back to 1.
                scaleView(textView, 1.2f, 1);
            } else if (action == MotionEvent.ACTION_MOVE) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                float topMargin = layoutParams.topMargin + (motionEvent.getY() - touchDownY);
                float leftMargin = layoutParams.leftMargin + (motionEvent.getX() - touchDownX);
                layoutParams.leftMargin = (int) leftMargin;
                layoutParams.topMargin = (int) topMargin;
                view.setLayoutParams(layoutParams);
            }
            // Returning true consumes every event, so this text receives the whole gesture.
            return true;
        }

        class OnGestureDetector extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onDoubleTap(MotionEvent e) { System.out.println("onDoubleTap");
                showDialog();
                return super.onDoubleTap(e);
            }
        }
    }

    /**
     * Plays a 50 ms scale from startScale to endScale, pivoting at the view's left edge and
     * bottom, so the view grows up and to the right and then settles back.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(50);
        v.startAnimation(anim);
    }


    /**
     * Applies alignment or styling to textView by button id; ignored before any text exists. Left,
     * center and right map to Gravity constants, while bold and underline call setFontType and
     * setUnderline with no argument.
     */
    public void click_format_allignment(View view) {
        if (textView == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.leftAlign:
                textView.setText_Allignment(Gravity.LEFT);
                break;
            case R.id.center_align:
                textView.setText_Allignment(Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.right_align:
                textView.setText_Allignment(Gravity.RIGHT);
                break;
            case R.id.bold:
                textView.setFontType();
                break;
            case R.id.underline:
                textView.setUnderline();
                break;

        }
    }

    /**
     * Rebuilds the background list and its adapter on each call. A click sets the item's
     * getFrame() drawable as image_first's picture and clears its background, replacing any photo
     * shown there; main_bitmap itself keeps its value.
     */
    private void ShowDialogBac() {
        BackgroundArrayListbg();
        OverlayAdpter overlayTemp = new OverlayAdpter(MakeShayariActivity.this, backgrlistbg);
        baclground_list.setAdapter(overlayTemp);
        baclground_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onItemClick(AdapterView<?> arg0, View v,
                                            int currentpos, long arg3) {
                    int path = (backgrlistbg.get(currentpos).getFrame());
                    image_first.setBackground(null);
                    image_first.setImageResource(path);

            }
        });
    }


    /**
     * Nineteen background entries, each built from a th and a b drawable. List order is the strip
     * order, and the click position indexes into this list.
     */
    private void BackgroundArrayListbg() {
        backgrlistbg = new ArrayList<overlayModel>();
        backgrlistbg.add(new overlayModel(R.drawable.th1, R.drawable.b1));
        backgrlistbg.add(new overlayModel(R.drawable.th2, R.drawable.b2));
        backgrlistbg.add(new overlayModel(R.drawable.th3, R.drawable.b3));
        backgrlistbg.add(new overlayModel(R.drawable.th4, R.drawable.b4));
        backgrlistbg.add(new overlayModel(R.drawable.th5, R.drawable.b5));
        backgrlistbg.add(new overlayModel(R.drawable.th6, R.drawable.b6));
        backgrlistbg.add(new overlayModel(R.drawable.th7, R.drawable.b7));
        backgrlistbg.add(new overlayModel(R.drawable.th8, R.drawable.b8));
        backgrlistbg.add(new overlayModel(R.drawable.th9, R.drawable.b9));
        backgrlistbg.add(new overlayModel(R.drawable.th10, R.drawable.b10));
        backgrlistbg.add(new overlayModel(R.drawable.th11, R.drawable.b11));
        backgrlistbg.add(new overlayModel(R.drawable.th12, R.drawable.b12));
        backgrlistbg.add(new overlayModel(R.drawable.th13, R.drawable.b13));
        backgrlistbg.add(new overlayModel(R.drawable.th14, R.drawable.b14));
        backgrlistbg.add(new overlayModel(R.drawable.th15, R.drawable.b15));
        backgrlistbg.add(new overlayModel(R.drawable.th16, R.drawable.b16));
        backgrlistbg.add(new overlayModel(R.drawable.th17, R.drawable.b17));
        backgrlistbg.add(new overlayModel(R.drawable.th18, R.drawable.b18));
        backgrlistbg.add(new overlayModel(R.drawable.th19, R.drawable.b19));
    }

    /**
     * Thirteen overlay entries, with the none/trans pair first. fmoverlay's click listener reads
     * overlaylist by position, and the overlay case calls this method before it attaches that
     * listener.
     */
    private void showoverlaylist() {
        overlaylist = new ArrayList<overlayModel>();
        overlaylist.add(new overlayModel(R.drawable.none, R.drawable.trans));
        overlaylist.add(new overlayModel(R.drawable.oh_1, R.drawable.ob_1));
        overlaylist.add(new overlayModel(R.drawable.oh_2, R.drawable.ob_2));
        overlaylist.add(new overlayModel(R.drawable.oh_3, R.drawable.ob_3));
        overlaylist.add(new overlayModel(R.drawable.oh_4, R.drawable.ob_4));
        overlaylist.add(new overlayModel(R.drawable.oh_5, R.drawable.ob_5));
        overlaylist.add(new overlayModel(R.drawable.oh_6, R.drawable.ob_6));
        overlaylist.add(new overlayModel(R.drawable.oh_7, R.drawable.ob_7));
        overlaylist.add(new overlayModel(R.drawable.oh_8, R.drawable.ob_8));
        overlaylist.add(new overlayModel(R.drawable.oh_9, R.drawable.ob_9));
        overlaylist.add(new overlayModel(R.drawable.oh_10, R.drawable.ob_10));
        overlaylist.add(new overlayModel(R.drawable.oh_11, R.drawable.ob_11));
        overlaylist.add(new overlayModel(R.drawable.oh_12, R.drawable.ob_12));

        OverlayAdpter overlayTemp = new OverlayAdpter(MakeShayariActivity.this, overlaylist);
        fmoverlay.setAdapter(overlayTemp);
    }

//*******************  Stickers  *******************//

    ArrayList<Integer> stikerlist2;

//******************   Add Sticker View  *****************//

    private void addStickerView() {

        // The sticker list and adapter are rebuilt on each call, and the item click reads
        // stikerlist2 by position.
        setArraylistForSticker2();
        stickerAdaptr = new StickerAdapter(this, stikerlist2);
        hl_stickerlist.setAdapter(stickerAdaptr);
        hl_stickerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int pos,
                                    long arg3) {

                // Each click adds a new full-size StickerView for the chosen drawable to the
                // canvas and to mViews, and puts it in edit mode.
                final StickerView stickerView = new StickerView(MakeShayariActivity.this);
                stickerId = stikerlist2.get(pos);
                stickerView.setImageResource(stickerId);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // Delete removes the sticker from both the ordering list and the canvas.
                        mViews.remove(stickerView);
                        parentrootlayout.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView touchedView) {

                        // Moves edit mode from the current sticker to the touched one.
                        mCurrentView.setInEdit(false);
                        mCurrentView = touchedView;
                        mCurrentView.setInEdit(true);
                    }

                    @Override
                    public void onTop(StickerView touchedView) {
                        // Moves the touched sticker to the end of mViews: with [A, B, C] and A
                        // touched at position 0, the list becomes [B, C, A], and a sticker that is
                        // already last changes nothing. Only the list order changes here; the
                        // child order in parentrootlayout stays as it is.
                        int position = mViews.indexOf(touchedView);
                        if (position == mViews.size() - 1) {
                            return;
                        }
                        StickerView topView = (StickerView) mViews.remove(position);
                        mViews.add(mViews.size(), topView);
                    }
                });

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                parentrootlayout.addView(stickerView, layoutParams);
                mViews.add(stickerView);
                setCurrentEdit(stickerView);
            }

        });
    }

    /**
     * Keeps one sticker in edit mode at a time: the previous current sticker leaves edit mode
     * before the new one enters it.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }


    /**
     * Thirty-three sticker drawables. The numbering skips st_13, so position 12 holds st_14 and
     * each later position holds the number one higher.
     */
    private void setArraylistForSticker2() {
        stikerlist2 = new ArrayList<Integer>();

        stikerlist2.add(new Integer(R.drawable.st_1));
        stikerlist2.add(new Integer(R.drawable.st_2));
        stikerlist2.add(new Integer(R.drawable.st_3));
        stikerlist2.add(new Integer(R.drawable.st_4));
        stikerlist2.add(new Integer(R.drawable.st_5));
        stikerlist2.add(new Integer(R.drawable.st_6));
        stikerlist2.add(new Integer(R.drawable.st_7));
        stikerlist2.add(new Integer(R.drawable.st_8));
        stikerlist2.add(new Integer(R.drawable.st_9));
        stikerlist2.add(new Integer(R.drawable.st_10));
        stikerlist2.add(new Integer(R.drawable.st_11));
        stikerlist2.add(new Integer(R.drawable.st_12));
        stikerlist2.add(new Integer(R.drawable.st_14));
        stikerlist2.add(new Integer(R.drawable.st_15));
        stikerlist2.add(new Integer(R.drawable.st_16));
        stikerlist2.add(new Integer(R.drawable.st_17));
        stikerlist2.add(new Integer(R.drawable.st_18));
        stikerlist2.add(new Integer(R.drawable.st_19));
        stikerlist2.add(new Integer(R.drawable.st_20));
        stikerlist2.add(new Integer(R.drawable.st_21));
        stikerlist2.add(new Integer(R.drawable.st_22));
        stikerlist2.add(new Integer(R.drawable.st_23));
        stikerlist2.add(new Integer(R.drawable.st_24));
        stikerlist2.add(new Integer(R.drawable.st_25));
        stikerlist2.add(new Integer(R.drawable.st_26));
        stikerlist2.add(new Integer(R.drawable.st_27));
        stikerlist2.add(new Integer(R.drawable.st_28));
        stikerlist2.add(new Integer(R.drawable.st_29));
        stikerlist2.add(new Integer(R.drawable.st_30));
        stikerlist2.add(new Integer(R.drawable.st_31));
        stikerlist2.add(new Integer(R.drawable.st_32));
        stikerlist2.add(new Integer(R.drawable.st_33));
        stikerlist2.add(new Integer(R.drawable.st_34));

    }

    /**
     * Wraps finalBitmapText in a StickerView with the same delete, edit and bring-to-top handling
     * as image stickers, adds it full size and makes it the current edit target.
     */
    private void addTextBitmapSticker() {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(finalBitmapText);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                parentrootlayout.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView touchedView) {
                mCurrentView.setInEdit(false);
                mCurrentView = touchedView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView touchedView) {
                int position = mViews.indexOf(touchedView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView topView = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), topView);
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        parentrootlayout.addView(stickerView, layoutParams);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);

    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap and trims the fully transparent
     * edges. The view must already be laid out, because Bitmap.createBitmap throws for a zero
     * width or height.
     */
    private Bitmap getbitmap(View imageView) {

        Bitmap bm = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        imageView.draw(canvas);
        return CropBitmapTransparency(bm);
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {


        // Bounds start inverted (minimums at the size, maximums at -1), so the first visible pixel
        // sets all four.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // The top byte of the ARGB int is alpha, and the mask removes sign extension:
                // 0xFF000000 shifts to -1 and masks to 255, while 0x80FFFFFF gives 128.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // If no pixel has alpha above 0, the bounds stay inverted and null is returned.
        if ((maxX < minX) || (maxY < minY))
            return null;
        // The bounds are inclusive: visible pixels in x 10..49 and y 5..24 give a 40 by 20 crop at
        // (10, 5).
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1,
                (maxY - minY) + 1);

    }

    private void create_Save_Image() {
        // The trimmed canvas is stored in the static Glob.finalBitmap for the share screen.
        // ShareActivity starts only after the file write succeeds.
        Glob.finalBitmap = getbitmap(parentrootlayout);
        if (!saveImage(Glob.finalBitmap)) {
            return;
        }
        Intent i = new Intent(MakeShayariActivity.this, ShareActivity.class);
        startActivity(i);


    }

    /**
     * Writes the bitmap as a quality-100 JPEG into Glob.Edit_Folder_name under the external
     * storage root, named by the current time to the second (pattern yyyyMMdd_HHmmss). Two saves
     * in the same second share a name, and the later one overwrites the earlier. Glob.shareuri is
     * set to the path before writing, so it changes even when the write fails.
     */
    private boolean saveImage(Bitmap finalBitmap) {

        Log.v("TAG", "saveImageInCache is called");
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + Glob.Edit_Folder_name);
        // The result of mkdirs isn't checked. If the folder is missing, FileOutputStream throws
        // and the method returns false.
        dir.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = timeStamp + ".jpeg";
        File file = new File(dir, fileName);
        file.renameTo(file);
        String cacheuri = "file://" + sdCard.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + fileName;
        Glob.shareuri = sdCard.getAbsolutePath() + "/" + Glob.Edit_Folder_name + "/" + fileName;
        Log.d("cache uri=", cacheuri);

        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG has no alpha channel, so transparent areas of the capture are not stored as
            // transparent.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Asks the media scanner to index the new file so it appears in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            // Any failure ends here and returns false, including a null bitmap from a fully
            // transparent capture, and then no share screen opens.
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Creates the interstitial with its unit id and a listener that loads a new ad each time one
     * is closed. This method doesn't show anything.
     */
    private com.google.android.gms.ads.InterstitialAd showAdmobFullAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(MakeShayariActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }
        });
        return interstitialAd;
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requires mInterstitialAdMob to be set already. It is called from onCreate and after each
        // ad is closed.
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void showAdmobInterstitial() {
        // Shows the ad only once it has finished loading; otherwise the call does nothing.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }


}
