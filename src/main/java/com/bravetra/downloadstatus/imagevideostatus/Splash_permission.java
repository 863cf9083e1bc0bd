/*
 * Asks for storage permission on the first screen. onCreate shows the layout and requests write
 * access to external storage with request code 1. When the system answers,
 * onRequestPermissionsResult opens StartActivity and finishes this screen.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Asks for storage permission. Whatever the answer, StartActivity opens when the request returns.
 */
public class Splash_permission extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_permission);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Neither requestCode nor grantResults is read. finish() keeps back navigation from
        // returning to this screen.
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
