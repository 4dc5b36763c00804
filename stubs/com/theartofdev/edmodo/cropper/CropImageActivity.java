// Replacement for the image cropper library, written for this project: shows the picture, and
// its Crop button writes the largest centred crop of the asked aspect ratio (the whole picture
// when the ratio is not fixed) to the app's cache and hands back its Uri. A picture that cannot
// be read hands back the error code with the exception.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            picture = BitmapFactory.decodeStream(in);
            if (picture == null) {
                throw new IOException("Not a picture: " + source);
            }
        } catch (IOException | RuntimeException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        String scaleType = getIntent().getStringExtra(CropImage.EXTRA_SCALE_TYPE);
        if (scaleType != null) {
            image.setScaleType(ImageView.ScaleType.valueOf(scaleType));
        }
        image.setImageBitmap(picture);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        layout.addView(crop);
        setContentView(layout);
    }

    private void crop() {
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT, false)) {
            int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 1);
            int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 1);
            // The library lets the user move the crop window, but here it is fixed. For example, a
            // 400x300 picture at 1:1 gives width min(400, 300) = 300 and height min(300, 300) =
            // 300, so the crop is taken at offset (50, 0).
            width = Math.min(width, (int) ((long) height * aspectX / aspectY));
            height = Math.min(height, (int) ((long) width * aspectY / aspectX));
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2,
                (picture.getHeight() - height) / 2, width, height);
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
            return;
        }
        finishWith(RESULT_OK, Uri.fromFile(file), null);
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        Intent result = new Intent();
        result.putExtra(CropImage.EXTRA_RESULT, uri);
        result.putExtra(CropImage.EXTRA_ERROR, error);
        setResult(resultCode, result);
        finish();
    }
}
