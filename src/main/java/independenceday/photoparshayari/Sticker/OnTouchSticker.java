package independenceday.photoparshayari.Sticker;

/**
 * What a DemoStickerView calls when it is touched.
 */
public interface OnTouchSticker extends OnTouchNew {
}
