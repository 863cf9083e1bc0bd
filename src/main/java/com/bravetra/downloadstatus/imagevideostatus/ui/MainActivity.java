/*
 * Hosts a ViewPager whose pages come from FragmentTabAdapter, built on the support fragment
 * manager with the values 3 and 0. The upload screen passes 2 and 1, and the adapter decides the
 * pages from these values.
 */
package com.bravetra.downloadstatus.imagevideostatus.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bravetra.downloadstatus.imagevideostatus.R;

import app.media.FragmentTabAdapter;

/**
 * "View all": pages through the images, videos and saved tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), 3, 0));
    }
}
