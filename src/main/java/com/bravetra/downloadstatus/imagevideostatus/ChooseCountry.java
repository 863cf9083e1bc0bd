/*
 * Shows one status screen, picked by the "Sender" string saved in MyPrefsFile: images, videos or
 * saved files, each as a fragment placed in the R.id.score container. It also shows that string in
 * a toast and starts a native ad load before the choice is made.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import splash.AdUnits;
import splash.NativeAdLoader;

import app.status.ImageFragment;
import app.status.SavedFilesFragment;
import app.status.VideoFragment;

import java.util.Objects;

public class ChooseCountry extends AppCompatActivity {

    public SharedPreferences preferences;

    /**
     * replace removes any fragment already in R.id.score, so only one status list is present at a
     * time.
     */
    public final void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.score, fragment).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_country);

        preferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        // When nothing has been saved, this default text matches no case, and the method returns
        // after the toast and ad load without adding a fragment.
        String idname = preferences.getString("Sender", "No name defined");
        int id = preferences.getInt("idName", 0);

        Toast.makeText(this, ""+idname, Toast.LENGTH_SHORT).show();

        // The ad load starts before the switch, so it also runs for senders that get no fragment.
        new NativeAdLoader().load(this, R.layout.smart_native_layout, AdUnits.nativeId(this));

        Fragment fragment = null;

        switch (idname){
            case "images_status":
                fragment = new ImageFragment();
                break;
            case "video_status":
                fragment = new VideoFragment();
                break;
            case "gallery_status":
                fragment = new SavedFilesFragment();
                break;
            default:
                // "live_streaming" and unknown senders show no fragment.
                return;
        }

        showFragment(fragment);

    }
}
