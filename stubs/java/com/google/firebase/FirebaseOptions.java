// Stand-in for FirebaseOptions: database url and storage bucket from string resources.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    // Realtime Database url (string resource "firebase_database_url").
    public final String databaseUrl;
    // Storage bucket (string resource "google_storage_bucket").
    public final String storageBucket;

    FirebaseOptions(Context context) {
        databaseUrl = string(context, "firebase_database_url");
        storageBucket = string(context, "google_storage_bucket");
    }

    private static String string(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
