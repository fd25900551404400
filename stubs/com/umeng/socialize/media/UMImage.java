/*
 * Stand-in for Umeng's share SDK (no registry serves it): only the members this project calls.
 */
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class UMImage {
    private final Uri uri;

    public UMImage(Context context, String url) {
        uri = Uri.parse(url);
    }

    public UMImage(Context context, int resId) {
        uri = new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName()).appendPath(String.valueOf(resId)).build();
    }

    /** The picture's address: its URL, or android.resource://package/id for a bundled one. */
    public Uri toUri() {
        return uri;
    }
}
