// Stand-in for FirebaseOptions (obfuscated-style name chosen here): database url and storage bucket from string resources.
package g.b.c;

import android.content.Context;

public final class i {
    // Realtime Database url (string resource "firebase_database_url").
    public final String c;
    // Storage bucket (string resource "google_storage_bucket").
    public final String f;

    i(Context context) {
        c = string(context, "firebase_database_url");
        f = string(context, "google_storage_bucket");
    }

    private static String string(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
