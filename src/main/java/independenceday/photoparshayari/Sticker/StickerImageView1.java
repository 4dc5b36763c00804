/*
 * Image sticker on DemoStickerView. Each constructor forwards its OnTouchSticker to the
 * superclass. getMainView lazily builds a plain ImageView that the image setters target, and an
 * owner id string is kept alongside.
 */
package independenceday.photoparshayari.Sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class StickerImageView1 extends DemoStickerView {
    private String owner_id;
    private ImageView iv_main;

    public StickerImageView1(Context context, OnTouchSticker onTouchSticker) {
        super(context , onTouchSticker);
    }

    public StickerImageView1(Context context, AttributeSet attrs, OnTouchSticker onTouchSticker) {
        super(context, attrs , onTouchSticker);
    }

    public StickerImageView1(Context context, AttributeSet attrs, int defStyleAttr, OnTouchSticker onTouchSticker) {
        super(context, attrs, defStyleAttr , onTouchSticker);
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
        }
        return iv_main;
    }

    /**
     * Requires getMainView to have created iv_main first.
     */
    public void setImageBitmap(Bitmap bitmap) {
        iv_main.setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        iv_main.setImageResource(resId);
    }

    public void setImageDrawable(Drawable drawable) {
        iv_main.setImageDrawable(drawable);
    }

    /**
     * Only valid when the shown drawable is a BitmapDrawable; other drawables fail the cast.
     */
    public Bitmap getImageBitmap() {
        return ((BitmapDrawable) iv_main.getDrawable()).getBitmap();
    }




}
