package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import okio.Okio;
import okio.Source;

import java.io.IOException;

public class AssetRequestHandler extends RequestHandler {
  public final Context context;
  public final Object lock = new Object();
  public AssetManager assetManager;

  public AssetRequestHandler(Context context) {
    this.context = context;
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return ("file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override public Result load(Request request, int networkPolicy) throws IOException {
    // Double-checked under lock so the AssetManager is fetched once even when loads run
    // concurrently.
    if (assetManager == null) {
      synchronized (lock) {
        if (assetManager == null) {
          assetManager = context.getAssets();
        }
      }
    }
    // Skip the "file:///android_asset/" prefix to get the asset path
    Source source = Okio.source(assetManager.open(request.uri.toString().substring(22)));
    return new Result(source, Picasso.LoadedFrom.DISK);
  }
}
