/*
 * Single-method callback interface for a removeBorder request.
 */
package independenceday.photoparshayari.Sticker;

public interface OnTouchNew {
    /**
     * 去掉StickerView的边框
     */
    public void removeBorder();
}
