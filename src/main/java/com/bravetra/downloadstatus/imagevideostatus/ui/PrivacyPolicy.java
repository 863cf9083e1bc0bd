package com.bravetra.downloadstatus.imagevideostatus.ui;

import android.os.Bundle;

import com.bravetra.downloadstatus.imagevideostatus.R;

import f.h_2;

/**
 * Only shows the privacy policy layout and holds no state.
 */
public class PrivacyPolicy extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
