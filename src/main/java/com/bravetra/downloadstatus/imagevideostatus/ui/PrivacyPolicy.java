/*
 * Shows the static privacy policy screen by inflating its layout; the activity holds no state and
 * handles no input.
 */
package com.bravetra.downloadstatus.imagevideostatus.ui;

import android.os.Bundle;

import com.bravetra.downloadstatus.imagevideostatus.R;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
