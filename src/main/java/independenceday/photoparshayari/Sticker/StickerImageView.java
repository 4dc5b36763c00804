/*
 * Image sticker on StickerView_Image. getMainView lazily creates an ImageView stretched with
 * FIT_XY. The image setters and setColor act on that view, and the sticker also carries an opaque
 * owner id. The text accessors act on tv_main only when it is non-null, otherwise doing nothing or
 * returning null or 0. The sticker reports no current text view.
 */
package independenceday.photoparshayari.Sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class StickerImageView extends StickerView_Image {
    /**
     * Stored and returned unchanged; no format is enforced.
     */
    private String owner_id;
    private ImageView iv_main;
    private AutoResizeTextView tv_main;

    public StickerImageView(Context context) {
        super(context);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOwnerId(String owner_id){
        this.owner_id = owner_id;
    }

    public String getOwnerId(){
        return  owner_id;
    }

    @Override
    public View getMainView() {
        if (iv_main == null) {
            iv_main = new ImageView(getContext());
            iv_main.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return iv_main;
    }

    /**
     * Needs iv_main to exist, i.e. getMainView must have run first; unlike setColor there is no
     * null guard.
     */
    public void setImageBitmap(Bitmap bitmap) {
        iv_main.setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        iv_main.setImageResource(resId);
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
    public void setTextSize(float size){
        if (tv_main!=null){
            tv_main.setTextSize(size);
        }
    }
    /**
     * Returns the pixel size reported by TextView.getTextSize, or 0 while tv_main is null.
     */
    public float getTextSixe(){
        if (tv_main!=null){
            return tv_main.getTextSize();
        }
        return 0 ;
    }



    /**
     * Tints through a color filter, e.g. with PorterDuff.Mode.SRC_IN only the image's opaque
     * pixels take the color.
     */
    public void setColor(int color, PorterDuff.Mode mode) {
        if (iv_main != null) {
            iv_main.setColorFilter(color, mode);
        }
    }
    public void setTextColor(int color){
        if (tv_main!=null){
            tv_main.setTextColor(color);
        }

    }


    public void setImageDrawable(Drawable drawable) {
        iv_main.setImageDrawable(drawable);
    }

    /**
     * The current drawable must be a BitmapDrawable; any other drawable type fails the cast.
     */
    public Bitmap getImageBitmap() {
        return ((BitmapDrawable) iv_main.getDrawable()).getBitmap();
    }

    @Override
    public StickerTextView getCurrentTextView() {
        return null;
    }

    @Override
    public StickerTextView getCurrentClass() {
        return null;
    }

}
