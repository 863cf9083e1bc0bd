/*
 * Home screen that asks the user to pick a media status folder through the system folder picker,
 * lists the .mp4 and .jpg files found there in a horizontal strip, and routes to other screens.
 * The picked tree URI is saved through WaPrefs: a pick result saves it and starts a load, and
 * onCreate reloads from it whenever it is non-empty. LoadStatusTask lists the folder off the main
 * thread, swaps in a new filePaths list and posts PostLoadRunnable, which installs a StatusAdapter
 * whose rows open a viewer through StatusItemClickListener. onCreate also builds an exit dialog
 * that receives a native ad. onResume requests an interstitial, and the section buttons show
 * interstitialAd instead of navigating whenever that field is non-null.
 */
package com.bravetra.downloadstatus.imagevideostatus;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.StatusSaver;
import app.status.WaPrefs;

import ads.AdLoader;
import ads.AdsSdk;
import ads.LoadRequest;
import ads.VideoOptions;

import adsinit.InitListener;
import adsinit.InitStatus;

import adsinternal.AdListenerHolder;
import adsinternal.AdapterCreator;
import adsinternal.ClientFactory;
import adsinternal.ClientRegistry;
import adsinternal.EmptyNativeLoaderBuilder;
import adsinternal.NativeListenerHolder;
import adsinternal.NativeLoader;
import adsinternal.NativeLoaderBuilder;
import adsinternal.NativeLoaderBuilderTask;
import adsinternal.NativeOptions;
import adsinternal.RequestBuilder;
import adsinternal.RequestConverter;
import adsinternal.RequestParams;
import adsinternal.VideoOptionsParcel;

import adsutil.AdLogger;

import interstitial.InterstitialAd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.bravetra.downloadstatus.imagevideostatus.ui.MainActivity;
import com.bravetra.downloadstatus.imagevideostatus.ui.PrivacyPolicy;
import com.bravetra.downloadstatus.imagevideostatus.upload.upload;

import de.hdodenhof.circleimageview.CircleImageView;

import splash.AdUnits;
import splash.AdInitListener;
import splash.AdState;
import splash.DialogAdListener;
import splash.NativeDialogListener;
import splash.SplashAdLoader;
import splash.StartAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StartActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener  {
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Content URI strings of matching status files. LoadStatusTask.onPostExecute replaces this
     * list outright, while a request-10/result-10 activity result appends to it.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Request code for the folder picker; onActivityResult matches on it to save the picked tree
     * URI.
     */
    public int pickRequestCode = 101;
    /**
     * Created anew by each LoadStatusTask constructor, shown in onPreExecute and dismissed by
     * PostLoadRunnable.
     */
    public ProgressDialog progressDialog;
    public LinearLayout permissionLayout;
    public Dialog exitDialog;
    /**
     * Read by every section click handler: when it is non-null the ad is shown and that click does
     * not open the next screen. StartActivity itself never assigns it.
     */
    public InterstitialAd interstitialAd;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set to 1 to 5 by the video, image, gallery, view-all and upload buttons before any
     * interstitial is shown; this class only writes it.
     */
    public int sectionType = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch appends matching files to filePaths directly, without a task and without
        // clearing earlier entries.
        if (requestCode == 10 && resultCode == 10 ) {
            DocumentFile[] documentFiles = getStatusDocuments();
            int count = 0;
            int length = documentFiles.length;
            while (count < length) {
                // A file is kept only if its URI lacks ".nomedia" and its name ends in .mp4 or
                // .jpg: "a.mp4" and "b.jpg" pass, while "c.png" and ".nomedia" do not.
                if (!documentFiles[count].getUri().toString().contains(".nomedia") && (documentFiles[count].getName().endsWith(".mp4") || documentFiles[count].getName().endsWith(".jpg"))) {
                    filePaths.add(documentFiles[count].getUri().toString());
                }
                count++;
            }
        }

        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Log.e("onActivityResult: ", "" + data.getData());
            try {
                // Persisting the grant lets the saved tree URI keep working after a restart, so
                // onCreate can reload without asking again. A failure here is only logged, and the
                // URI is saved anyway.
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Saving must come before the task runs, because getStatusDocuments reads the URI back
            // from WaPrefs rather than from this result.
            WaPrefs.setTreeUri(this, uri.toString());
            new LoadStatusTask(this).execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_first2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This first initialisation ignores its result. A second call further down passes a
        // listener that writes into the shared AdState.
        AdsSdk.initialize(this,
                new InitListener() {
                    @Override
                    public void onComplete(InitStatus initializationStatus) {}
                });

        // Initialize SharedPreferences
        prefsEditor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener and sync its indicator with the drawer state
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        exitDialog = new Dialog(StartActivity.this);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature has to be requested before setContentView, which follows. Because
        // the dialog is not cancelable, only its buttons close it.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.dialog);

        // One AdState is shared by the init listener, the native listener and the ad listener
        // below, so the exit-dialog ad's progress is tracked in a single object.
        AdState state = new AdState();
        Dialog dialog = exitDialog;
        String nativeId = AdUnits.nativeId(this);
        AdsSdk.initialize(this, new AdInitListener(state));
        ClientFactory adClient = ClientRegistry.INSTANCE.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // Builds the native loader delegate for the native unit id. The native listener, options
        // and ad listener must all be attached before build() is called.
        NativeLoaderBuilder adLoaderDelegate = (NativeLoaderBuilder) new NativeLoaderBuilderTask(adClient, this, nativeId, adapterCreator).run(this, false);
        // Receives loaded native ads together with the exit dialog, this activity and the dialog
        // ad layout.
        NativeDialogListener nativeListener = new NativeDialogListener(state, dialog, this, R.layout.ad_unified_dialog);
        try {
            adLoaderDelegate.setNativeListener(new NativeListenerHolder(nativeListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        // Video in the ad starts muted; the options parcel below carries this setting alongside
        // the fixed option values.
        optionsBuilder.startMuted = true;
        VideoOptions options = new VideoOptions(optionsBuilder);
        try {
            adLoaderDelegate.setOptions(new NativeOptions(4, false, -1, false, 1, new VideoOptionsParcel(options), false, 0));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to specify native ad options", e);
        }
        DialogAdListener adListener = new DialogAdListener(state);
        try {
            adLoaderDelegate.setAdListener(new AdListenerHolder(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building fails, an AdLoader over an empty builder is used instead, so the loadAd
            // call below still has a delegate to call.
            adLoader = new AdLoader(this, adLoaderDelegate.build(), RequestConverter.INSTANCE);
        } catch (RemoteException e) {
            AdLogger.logError("Failed to build AdLoader.", e);
            EmptyNativeLoaderBuilder fallbackDelegate = new EmptyNativeLoaderBuilder();
            adLoader = new AdLoader(this, new NativeLoader(fallbackDelegate), RequestConverter.INSTANCE);
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestParams request = new RequestParams(requestBuilder);
        try {
            // Converts the request with the loader's own context and converter, then starts the
            // load. A RemoteException is only logged, and the dialog is then left without an ad.
            adLoader.delegate.loadAd(adLoader.converter.toParcel(adLoader.context, request));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to load ad.", e);
        }


        TextView dialogText = exitDialog.findViewById(R.id.text_dialog);
        // Confirm closes the dialog and ends the activity; this is the only exit path, because
        // onBackPressed never finishes the activity itself.
        exitDialog.findViewById(R.id.btn_dialog).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens this app's own store page through a market: URI built from the package
                // name. If no app handles it, a toast is shown, and the dialog closes either way.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
                exitDialog.dismiss();
            }
        });



        navigationView.setNavigationItemSelectedListener(this);
        // Passing null keeps the drawer icons in their own colours instead of applying a tint.
        navigationView.setItemIconTintList(null);

        permissionLayout = findViewById(R.id.permission_dlg);
        recyclerView = findViewById(R.id.my_recycler_view);

        // use a linear layout manager
        recyclerView.setHasFixedSize(true);
        layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
        // The divider uses the same horizontal orientation as the layout manager, so it draws
        // between side-by-side items.
        DividerItemDecoration divider = new DividerItemDecoration(StartActivity.this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL);

        // Add the divider to the RecyclerView
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(layoutManager);

        // Every section button follows one pattern: record sectionType, then either show the
        // interstitial or open the target screen. The video, image and gallery buttons pass their
        // Sender value both as an intent extra and in MyPrefsFile.
        findViewById(R.id.status_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectionType = 1;
                if (interstitialAd != null) {
                interstitialAd.show(StartActivity.this);
                } else {
                    Intent i = new Intent(StartActivity.this, ChooseCountry.class);
                    i.putExtra("Sender", "video_status");
                    prefsEditor.putString("Sender", "video_status");
                    prefsEditor.apply();
                    startActivity(i);
                }
            }
        });
        findViewById(R.id.status_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectionType = 2;
                if (interstitialAd != null) {
                    interstitialAd.show(StartActivity.this);
                } else {
                    Intent i = new Intent(StartActivity.this, ChooseCountry.class);
                    i.putExtra("Sender", "images_status");
                    prefsEditor.putString("Sender", "images_status");
                    prefsEditor.apply();
                    startActivity(i);
                }
            }
        });
        findViewById(R.id.status_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectionType = 3;
                if (interstitialAd != null) {
                    interstitialAd.show(StartActivity.this);
                } else {
                    Intent i = new Intent(StartActivity.this, ChooseCountry.class);
                    i.putExtra("Sender", "gallery_status");
                    prefsEditor.putString("Sender", "gallery_status");
                    prefsEditor.apply();
                    startActivity(i);
                }
            }
        });
        // View-all and upload open their screens directly, with no Sender value.
        findViewById(R.id.viewAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectionType = 4;
                if (interstitialAd != null) {
                    interstitialAd.show(StartActivity.this);
                } else {
                Intent i = new Intent(StartActivity.this, MainActivity.class);
                startActivity(i);
                }
            }
        });
        findViewById(R.id.upload_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectionType = 5;
                if (interstitialAd != null) {
                    interstitialAd.show(StartActivity.this);
                } else {
                    Intent i = new Intent(StartActivity.this, upload.class);
                    startActivity(i);
                }
            }
        });
        // Loads a native ad into the splash layout, using the same native unit id as the exit
        // dialog.
        new SplashAdLoader().load(this, R.layout.ad_unified_splash, AdUnits.nativeId(this));

        TextView textView = findViewById(R.id.sAccessBtn);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StatusSaver.isAppInstalled(StartActivity.this, "com.whatsapp");
                StorageManager sm = (StorageManager) getSystemService(STORAGE_SERVICE);
                String path =
                        new StringBuilder().append(
                                        Environment.getExternalStorageDirectory())
                                .append(File.separator)
                                .append("Android/media/com.whatsapp/WhatsApp")
                                .append(File.separator)
                                .append("Media").toString();
                String statusFolder;
                // Picks the folder relative to primary storage: the Android/media location when
                // its .Statuses directory exists, otherwise the older top-level location. Slashes
                // are pre-encoded as %2F so the text can be appended straight into a document URI.
                if (new File(path + File.separator + ".Statuses").isDirectory()) {
                    statusFolder = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                } else {
                    statusFolder = "WhatsApp%2FMedia%2F.Statuses";
                }
                // Open the folder picker directly at the statuses folder
                Intent intent;
                String scheme;
                // From API 29, the primary volume's own picker intent supplies an initial root
                // URI. Swapping /root/ for /document/ turns it into a document URI, and %3A, an
                // encoded colon, separates the volume from the folder path. Below 29, the primary
                // external-storage document URI is written out in full.
                if (Build.VERSION.SDK_INT >= 29) {
                    StorageVolume volume = sm.getPrimaryStorageVolume();
                    intent = volume.createOpenDocumentTreeIntent();
                    Uri uri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
                    scheme = uri.toString().replace("/root/", "/document/") + "%3A" + statusFolder;
                } else {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    scheme = "content://com.android.externalstorage.documents/document/primary%3A" + statusFolder;
                }
                // Overwrites the initial URI so the picker opens at the status folder; the pick
                // returns to onActivityResult under pickRequestCode.
                intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(scheme));
                // These grants match the read and write permission that onActivityResult persists.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                startActivityForResult(intent, pickRequestCode);
            }
        });


        // A saved tree URI means access was granted earlier, so the list loads at once. An empty
        // string means no folder has been chosen yet, and the permission layout is left as it is.
        if (!WaPrefs.getTreeUri(StartActivity.this).equals("")) {
            StatusSaver.isAppInstalled(StartActivity.this, "com.whatsapp");
            new LoadStatusTask(StartActivity.this).execute();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LoadRequest.Builder requestBuilder = new LoadRequest.Builder();
        LoadRequest request = new LoadRequest(requestBuilder);
        // A fresh interstitial is requested on every resume, and the result goes to
        // StartAdLoadCallback along with this activity.
        InterstitialAd.load(this, AdUnits.interstitialId(this), request, new StartAdLoadCallback(this));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only the privacy item opens a screen. The drawer closes for every item, and returning
        // true marks the tapped item as selected.
        if (item.getItemId() == R.id.nav_privacy) {
            startActivity(new Intent(this, PrivacyPolicy.class));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; otherwise it shows the exit dialog instead of leaving.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            exitDialog.show();
        }
    }


    /**
     * Lists the children of the saved tree. It returns null unless the tree exists, is a
     * directory, and is both readable and writable, so callers have to handle null.
     */
    public DocumentFile[] getStatusDocuments() {
        DocumentFile fromTreeUri = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(WaPrefs.getTreeUri(StartActivity.this)));
        if (fromTreeUri.exists() && fromTreeUri.isDirectory() && fromTreeUri.canRead() && fromTreeUri.canWrite()) {
            return fromTreeUri.listFiles();
        }
        return null;
    }

    /**
     * Lists the folder on a background thread and hands the result to the UI through
     * PostLoadRunnable, which reads the activity field from this package.
     */
    public class LoadStatusTask extends AsyncTask<Void, Void, Void> {
        public DocumentFile[] documentFiles;
        public ArrayList<String> found = new ArrayList<>();
        final StartActivity activity;

        /**
         * The activity argument only supplies the dialog's context; the activity field is always
         * the enclosing instance. Each construction replaces the shared progressDialog, so
         * PostLoadRunnable dismisses whichever dialog was created last.
         */
        public LoadStatusTask(Activity activity) {
            this.activity = StartActivity.this;
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Loading Data...");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The permission prompt is hidden as soon as any load starts, even one that finds no
            // files.
            permissionLayout.setVisibility(View.GONE);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            int count = 0;
            // Fills this task's own list; onPostExecute puts it in place of filePaths on the main
            // thread, so each run lists the folder once.
            documentFiles = getStatusDocuments();
            // A null result ends the task with found still empty, so filePaths becomes an empty
            // list and the strip shows nothing.
            if (documentFiles == null) {
                return null;
            }
            while (count < documentFiles.length) {
                // This is the onActivityResult test written in negated form. Not (has .nomedia or
                // lacks both extensions) means: lacks .nomedia and ends in .mp4 or .jpg.
                if (!(documentFiles[count].getUri().toString().contains(".nomedia") || !(documentFiles[count].getName().endsWith(".mp4") || documentFiles[count].getName().endsWith(".jpg")))) {
                    found.add(documentFiles[count].getUri().toString());
                }
                count++;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            filePaths = found;
            // The Handler is created on the main thread, where onPostExecute runs, so the runnable
            // also runs there one second later to build the adapter and close the dialog.
            new Handler().postDelayed(new PostLoadRunnable(this), 1000);
        }
    }

    /**
     * Binds each content URI string to a round thumbnail, a play icon for videos and a relative
     * modified time. It holds the given list by reference, so later changes to that list appear
     * here.
     */
    public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

        public class StatusViewHolder extends RecyclerView.ViewHolder {

            public CircleImageView thumbnail;
            public ImageView playIcon;
            public TextView timeText;


            public StatusViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.imageview);
                this.playIcon = view.findViewById(R.id.play);
                this.timeText = view.findViewById(R.id.timeAgo);

            }
        }

        /**
         * Enclosing activity, used as the context for DocumentFile lookups and by
         * StatusItemClickListener to start viewer screens.
         */
        final StartActivity activity;
        public List<String> items;

        public StatusAdapter(List<String> list) {
            activity = StartActivity.this;
            items = list;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageview, parent, false);
            return new StatusViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StatusViewHolder holder, int position) {
            String str = items.get(position);
            // Glide loads the URI string directly, and centre-crop fills the circular view.
            Glide.with(holder.thumbnail.getContext()).load(str).apply(RequestOptions.centerCropTransform()).into(holder.thumbnail);
            holder.itemView.setTag(str);
            File file = new File(str);
            // Only videos get the play icon.
            if (str.endsWith(".mp4")) {
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
            // From API 30, the time comes from the document's own lastModified through its URI;
            // older releases read it from a File built from the same string.
            if (Build.VERSION.SDK_INT >= 30) {
                holder.timeText.setText(DateUtils.getRelativeTimeSpanString(DocumentFile.fromSingleUri(activity, Uri.parse(str)).lastModified(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
            } else {
                // Shows the file's modified time relative to now, at minute resolution, abbreviated.
                holder.timeText.setText(DateUtils.getRelativeTimeSpanString(file.lastModified(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
            }
            // A new listener is made on each bind, capturing this row's path and position.
            holder.itemView.setOnClickListener(new StatusItemClickListener(StatusAdapter.this, str, position));
        }


    }

}
