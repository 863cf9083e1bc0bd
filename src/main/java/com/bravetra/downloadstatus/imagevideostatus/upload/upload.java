/*
 * Sets up the upload screen's ViewPager with FragmentTabAdapter on the support fragment manager,
 * passing 2 and 1. MainActivity passes 3 and 0 for its pages, and the adapter chooses the pages
 * from these values.
 */
package com.bravetra.downloadstatus.imagevideostatus.upload;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bravetra.downloadstatus.imagevideostatus.R;

import app.media.FragmentTabAdapter;

/**
 * "Upload": pages through the images and videos read straight from the statuses folder.
 */
public class upload extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), 2, 1));
    }
}
