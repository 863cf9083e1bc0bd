package com.bravetra.downloadstatus.imagevideostatus.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bravetra.downloadstatus.imagevideostatus.R;
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AppCompatActivity;

import interstitial.InterstitialAd;

import app.status.SaveListener;
import app.status.StatusSaver;

import splash.AdUnits;
import splash.NativeAdLoader;

import ads.LoadRequest;

import java.io.File;

public class ImageView extends AppCompatActivity {

    public File file;
    public String filePath;
    public android.widget.ImageView imageView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        new NativeAdLoader().load(this,R.layout.smart_native_layout, AdUnits.nativeId(this));

        // A missing "file" extra gives null here, and the File constructor then throws a
        // NullPointerException.
        filePath = getIntent().getStringExtra("file");
        file = new File(filePath);
        if (file.exists()) filePath = Uri.fromFile(file).toString();
        LoadRequest adRequest = new LoadRequest(new LoadRequest.Builder());
        // Request an interstitial ad for the save action
        InterstitialAd.load(this,AdUnits.interstitialId(this),adRequest, new SaveListener(this));


        if (file.exists()) {
            BitmapFactory.decodeFile(filePath);


            imageView = findViewById(R.id.image_view1);

            Picasso.get()
                    .load(filePath)
                    .into(imageView, null);
        }
        BitmapFactory.decodeFile(filePath);
        imageView = findViewById(R.id.image_view1);

        // Picasso decodes asynchronously, and the null callback means load errors are not
        // reported.
        Picasso.get()
                .load(filePath)
                .into(imageView, null);

    }

    public void sharevdoo(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        // The stream is filePath parsed as a URI, so its scheme decides how receivers open it; the
        // MIME type is always image/jpeg.
        i.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath));
        i.setType("image/jpeg");
        startActivity(Intent.createChooser(i, "Share Using"));
    }



    public void videodownload(View view) {

        // Show the interstitial if one was loaded, otherwise save right away
        if (interstitialAd != null) {
            interstitialAd.show(ImageView.this);
        } else {


            try {
                // saveMedia gets the possibly rewritten URI string, and any exception it throws
                // becomes a long toast instead of crashing.
                StatusSaver.saveMedia(ImageView.this,filePath);
                Toast.makeText(ImageView.this,"Saved Success",Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(ImageView.this, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
