package com.bravetra.downloadstatus.imagevideostatus.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import com.bravetra.downloadstatus.imagevideostatus.R;

import adsinit.InitListener;
import adsinit.InitStatus;

import androidx.appcompat.app.AppCompatActivity;

import interstitial.InterstitialAd;

import app.status.StatusSaver;
import app.status.VideoLoadCallback;

import splash.AdUnits;
import splash.NativeAdLoader;

import ads.AdsSdk;
import ads.LoadRequest;

import java.io.File;

public class VideoView extends AppCompatActivity{

    public String filePath;
    public File file;

    public android.widget.VideoView videoView;
    public MediaController mediaController;
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        // The completion callback does nothing, so the interstitial request below is made without
        // waiting for initialization to finish.
        AdsSdk.initialize(this, new InitListener() {
            @Override
            public void onComplete(InitStatus initializationStatus) {
                // Do Nothing
            }
        });
        LoadRequest adRequest = new LoadRequest(new LoadRequest.Builder());
        // Request an interstitial ad for the save action
        InterstitialAd.load(this,AdUnits.interstitialId(this),adRequest, new VideoLoadCallback(this));

        new NativeAdLoader().load(this,R.layout.smart_native_layout,AdUnits.nativeId(this));

        videoView = findViewById(R.id.video_view);
        filePath = getIntent().getStringExtra("file");
        file = new File(filePath);
        if (file.exists()) filePath = Uri.fromFile(file).toString();
        videoView.setVideoURI(Uri.parse(filePath));
        if (mediaController == null) {
            // Anchoring to the video view makes the controller place its controls over the player.
            mediaController = new MediaController(VideoView.this);

            // Set the videoView that acts as the anchor for the MediaController.
            mediaController.setAnchorView(videoView);
        }

        // Set MediaController for VideoView
        videoView.setMediaController(mediaController);

        videoView.setVideoURI(Uri.parse(filePath));
        // VideoView accepts start() before the media is prepared and begins playback once
        // preparation completes.
        videoView.start();
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                Toast.makeText(getApplicationContext(), "Oops An Error Occur While Playing Video...!!!",
                        Toast.LENGTH_LONG).show();
                // Returning false leaves the error unhandled, so the player's default error
                // handling still runs after the toast.
                return false;
            }
        });
    }

    public void sharevdoo(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath));
        // The MIME type is fixed to video/mp4 whatever the file's real format.
        i.setType("video/mp4");
        startActivity(Intent.createChooser(i, "Share Using"));
    }

    public void videodownload(View view) {

        // Show the interstitial if one was loaded, otherwise save right away
        if (interstitialAd != null) {
            interstitialAd.show(VideoView.this);
        } else {


            try {
                // Any exception from saveMedia is shown as a long toast instead of reaching the
                // caller.
                StatusSaver.saveMedia(VideoView.this,filePath);
                Toast.makeText(VideoView.this,"Saved Success",Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(VideoView.this, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
