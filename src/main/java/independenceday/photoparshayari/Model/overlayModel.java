/*
 * Pairs two drawable resource ids that are fixed at construction: getThumb for the strip and
 * getFrame for the canvas.
 */
package independenceday.photoparshayari.Model;

/**
 * One item of a picture strip: the thumbnail it shows and the drawable a tap puts on the canvas.
 */
public class overlayModel {
    private final int thumb;
    private final int frame;

    public overlayModel(int thumb, int frame) {
        this.thumb = thumb;
        this.frame = frame;
    }

    public int getThumb() {
        return thumb;
    }

    public int getFrame() {
        return frame;
    }
}
