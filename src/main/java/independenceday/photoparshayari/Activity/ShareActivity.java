/*
 * Shows Glob.finalBitmap and, from the share button, offers the file at Glob.shareuri to apps that
 * take a JPEG. Both static values are only read here, so the screen that saved the picture must
 * fill them before this one starts.
 */
package independenceday.photoparshayari.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import independenceday.photoparshayari.R;
import independenceday.photoparshayari.Subfile.Glob;

import java.io.File;

/**
 * Shows the picture that was just saved and shares its file.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        ((ImageView) findViewById(R.id.image_share)).setImageBitmap(Glob.finalBitmap);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // shareuri is taken as a plain file path and wrapped as a file Uri, so it must
                // hold a path, not a Uri string.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Glob.shareuri)));
                // The chooser lists the receiving apps every time, under the title "Share Image",
                // instead of going to a default app.
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
