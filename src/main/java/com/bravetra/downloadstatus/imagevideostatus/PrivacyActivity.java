/*
 * Acts as a gate before the main screens. On first run it shows a privacy page with a checkbox, a
 * policy link and a start button; on later runs it forwards at once. The "isFirst" flag in
 * MyPrefs_status decides which path runs, and the start button sets it false when it continues
 * without an interstitial. Forwarding goes to StartActivity when the write-storage permission is
 * granted or the device is below API 23, and to Splash_permission otherwise.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import interstitial.InterstitialAd;

import splash.AdUnits;
import splash.DialogAdLoader;
import splash.PrivacyAdCallback;

import ads.LoadRequest;

public class PrivacyActivity extends AppCompatActivity {

    public SharedPreferences preferences;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = getSharedPreferences("MyPrefs_status",Context.MODE_PRIVATE);
        // The default of true makes a missing flag count as a first run.
        if (!preferences.getBoolean("isFirst",true)) {
            // Runtime permissions begin at API 23. Below that they are granted at install time, so
            // the else branch goes straight to StartActivity.
            if (Build.VERSION.SDK_INT >= 23) {


                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent= new Intent(this, StartActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent= new Intent(this, Splash_permission.class);
                    startActivity(intent);
                    finish();
                }

            }else{


                Intent intent= new Intent(this, StartActivity.class);
                startActivity(intent);
                finish();
            }
            // Returning before setContentView means a returning user never sees the privacy
            // layout.
            return;
        }

        setContentView(R.layout.activity_privacy);

        LoadRequest adRequest = new LoadRequest(new LoadRequest.Builder());
        // The ad result reaches PrivacyAdCallback. Until interstitialAd is set, the start button
        // skips the ad.
        InterstitialAd.load(this, AdUnits.interstitialId(this), adRequest, new PrivacyAdCallback(this));

        CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button is only ever made visible; unchecking the box does not hide it again.
                if (isChecked) {

                    findViewById(R.id.startButton).setVisibility(View.VISIBLE);
                }
            }
        });

        findViewById(R.id.startButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the interstitial if one is loaded, otherwise continue directly
                if (interstitialAd != null) {

                    // This branch neither saves isFirst nor starts another activity or finishes
                    // this one.
                    interstitialAd.show(PrivacyActivity.this);
                } else {
                    // The flag is written before navigating, so the next launch takes the
                    // early-forward path at the top of onCreate.
                    preferences.edit().putBoolean("isFirst",false).apply();


                    if (Build.VERSION.SDK_INT >= 23) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            Intent intent= new Intent(PrivacyActivity.this, StartActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent= new Intent(PrivacyActivity.this, Splash_permission.class);
                            startActivity(intent);
                        }

                    }else{


                        Intent intent= new Intent(PrivacyActivity.this, StartActivity.class);
                        startActivity(intent);
                    }

                    // finish runs on every path through this branch, so Back cannot return to the
                    // privacy page.
                    finish();

                }
            }
        });

        findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/privacy-policy.html"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Starts a native ad load for the dialog layout, using the id from AdUnits.
        new DialogAdLoader().load(this, R.layout.ad_unified_dialog, AdUnits.dialogNativeId(this));


    }
}
