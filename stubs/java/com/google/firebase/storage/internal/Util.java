// Stand-in for the Firebase Storage internal Util: gs:// url parsing.
package com.google.firebase.storage.internal;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.UnsupportedEncodingException;

public final class Util {
    private Util() {
    }

    // The gs://bucket url as a Uri.
    public static Uri normalize(FirebaseApp app, String gsUrl) throws UnsupportedEncodingException {
        return Uri.parse(gsUrl);
    }
}
