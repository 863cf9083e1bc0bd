package com.bravetra.downloadstatus.imagevideostatus.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import com.bravetra.downloadstatus.imagevideostatus.R;

import d4.b_2;
import d4.c_2;

import androidx.appcompat.app.AppCompatActivity;

import h4.a_2;

import app.status.StatusSaver;
import app.status.VideoLoadCallback;

import splash.AdUnits;
import splash.NativeAdLoader;

import y3.e_2;
import y3.m_2;

import java.io.File;

/**
 * Plays one video whose path arrives in the "file" intent extra, with the same share and save
 * actions as the image screen.
 */
public class VideoView extends AppCompatActivity{

    public String filePath;
    public File file;

    public android.widget.VideoView videoView;
    public MediaController mediaController;
    public a_2 interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        m_2.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
                // Do Nothing
            }
        });
        e_2 adRequest1 = new e_2(new e_2.a_2());
        // Request an interstitial ad for the save action
        a_2.a(this,AdUnits.interstitialId(this),adRequest1, new VideoLoadCallback(this));

        new NativeAdLoader().load(this,R.layout.smart_native_layout,AdUnits.nativeId(this));

        videoView = (android.widget.VideoView)findViewById(R.id.video_view);
        // The "file" extra must be set, because new File(null) throws a NullPointerException here.
        filePath = getIntent().getStringExtra("file");
        file = new File(filePath);
        if (file.exists()) filePath = Uri.fromFile(file).toString();
        videoView.setVideoURI(Uri.parse(filePath));
        // The field is always null on a fresh onCreate, so a controller is built each time. It is
        // anchored before being attached to the video view.
        if (mediaController == null) {
            mediaController = new MediaController(VideoView.this);

            // Set the videoView that acts as the anchor for the MediaController.
            mediaController.setAnchorView(videoView);
        }

        // Set MediaController for VideoView
        videoView.setMediaController(mediaController);

        videoView.setVideoURI(Uri.parse(filePath));
        videoView.start();
        // Returning false marks the error as unhandled, so a completion listener, if one is set,
        // still runs after the toast.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                Toast.makeText(getApplicationContext(), "Oops An Error Occur While Playing Video...!!!",
                        Toast.LENGTH_LONG).show();
                return false;
            }
        });
    }

    public void sharevdoo(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath));
        i.setType("video/mp4");
        startActivity(Intent.createChooser(i, "Share Using"));
    }

    /**
     * Saves directly only when no interstitial is held. Any exception from the save becomes a long
     * toast instead of leaving this method.
     */
    public void videodownload(View view) {

        // Show the interstitial if one was loaded, otherwise save right away
        if (interstitialAd != null) {
            interstitialAd.d(VideoView.this);
        } else {


            try {
                StatusSaver.saveMedia(VideoView.this,filePath);
                Toast.makeText(VideoView.this,"Saved Success",Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(VideoView.this, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
