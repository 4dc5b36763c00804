/*
 * Text sticker on StickerView1 whose content is an AutoResizeTextView. getMainView creates the
 * view lazily with defaults: white text, size 10, a black shadow of radius 4, at most 10 lines,
 * and full parent size. The size, color, typeface, alignment, shadow and underline methods act
 * only once tv_main exists, otherwise doing nothing or returning 0 or null. DialogView_Window
 * reads and writes the sticker's text through getText and setText.
 */
package independenceday.photoparshayari.Sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class StickerTextView extends StickerView1 {
    private AutoResizeTextView tv_main;

    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public View getMainView() {
        // Returning the existing view keeps styling applied after creation from being reset by
        // another call.
        if(tv_main!=null){
            return tv_main;
        }
        tv_main = new AutoResizeTextView(getContext());
        tv_main.setTextColor(Color.WHITE);
        tv_main.setGravity(Gravity.CENTER_HORIZONTAL);
        // A single-argument setTextSize is taken as sp, so this is 10 sp.
        tv_main.setTextSize(10);
        // Zero offsets with radius 4 give a halo around the glyphs rather than a drop shadow.
        tv_main.setShadowLayer(4,0,0, Color.BLACK);
        tv_main.setMaxLines(10);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;


        tv_main.setLayoutParams(lp);
        return tv_main;
    }
    public void setTextSize(float size){
        if (tv_main!=null){
            tv_main.setTextSize(size);
        }
    }
    /**
     * Returns pixels, not sp; pixelsToSp converts the value back.
     */
    public float getTextSie(){
        if (tv_main!=null){
            return tv_main.getTextSize();
        }
        return 0 ;
    }
    public void setTextColor(int color){
        if (tv_main!=null){
            tv_main.setTextColor(color);
        }

    }
    public void setText(String text){
        if (tv_main!=null){
            tv_main.setText(text);
        }
    }
    public String getText(){
        if (tv_main!=null) {
            return tv_main.getText().toString();
        }

        return  null;
    }

    @SuppressLint("WrongConstant")
    public void setFontType(){
        if (tv_main!=null){
           // Toggle between bold and normal style
           if(tv_main.getTypeface().getStyle()== Typeface.BOLD){
               tv_main.setTypeface(Typeface.create(tv_main.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
           }
           else{
               tv_main.setTypeface(Typeface.create(tv_main.getTypeface(), Typeface.BOLD), Typeface.BOLD);
           }

        }
    }
    public void setFontType(Typeface typeface){
        if (tv_main!=null){
            tv_main.setTypeface(typeface);
        }
    }
    public Typeface getFontType(){
        if (tv_main!=null){
            return tv_main.getTypeface();
        }
        return null;
    }


    public void setFontTypeFace(Typeface face){
        if (tv_main!=null){
            tv_main.setTypeface(face);
        }

    }
    public void setText_Allignment(int i){
        if (tv_main!=null){
            tv_main.setGravity(i);
        }
    }
    /**
     * Last values passed to setShadowColor, both 0 until then. The default shadow from getMainView
     * is not recorded here.
     */
    int shadowColor ;
    int shadowWidth;
    public void setShadowColor(int color,int dx){
        if (tv_main!=null){
            this.shadowColor = color;
            this.shadowWidth = dx;
            // dx is applied as the blur radius; both offsets stay 0.
            tv_main.setShadowLayer(dx, 0, 0, color);
        }
    }



    public int getShadowColor(){
        if (tv_main!=null){
            return shadowColor;
        }
        return 0;
    }
    public int getShadowWidth(){
        if (tv_main!=null){
            return  shadowWidth;
        }
        return 0;
    }
    public void setUnderline(){
        if (tv_main!=null){

            // Turning underline off clears only that flag.
            if((tv_main.getPaintFlags()&Paint.UNDERLINE_TEXT_FLAG) == Paint.UNDERLINE_TEXT_FLAG){
                tv_main.setPaintFlags(tv_main.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            else{
                tv_main.setPaintFlags(tv_main.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }

    /**
     * Fills the glyphs with the bitmap, tiled in both directions, after switching the view to a
     * software layer. There is no null check, so tv_main must already exist.
     */
    public void Shade(Bitmap bitmap){

        Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
         tv_main.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tv_main.getPaint().setShader(shader);
    }

    /**
     * Divides by scaledDensity, e.g. 30 px at scaledDensity 3.0 gives 10 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px/scaledDensity;
    }
    /**
     * Returns this sticker typed as StickerTextView for callers holding a base reference.
     */
    public StickerTextView getCurrentTextView(){
        return this;
    }
    @Override
    protected void setBorderVisible(boolean visible) {
        super.setBorderVisible(visible);
    }

    public void highlight() {
    }
}
