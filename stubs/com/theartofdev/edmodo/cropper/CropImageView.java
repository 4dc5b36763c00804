// Replacement for the image cropper library, written for this project: the options the crop
// screen is started with.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /**
     * The crop screen draws no guidelines; the option is taken and has no effect.
     */
    public enum Guidelines {
        /**
         * The library also defines OFF and ON_TOUCH.
         */
        ON
    }

    /**
     * How the crop screen shows the picture, by the ImageView scale type of the same name.
     */
    public enum ScaleType {
        CENTER_INSIDE
    }
}
