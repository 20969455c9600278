// Stand-in for FirebaseOptions (obfuscated-style name chosen here): database url and storage bucket from string resources.
package g.b.c;

import android.content.Context;

public final class i {
    // Realtime Database url (string resource "firebase_database_url"), null if absent.
    public final String c;
    // Storage bucket (string resource "google_storage_bucket"), null if absent.
    public final String f;

    public i(String databaseUrl, String storageBucket) {
        this.c = databaseUrl;
        this.f = storageBucket;
    }

    static i fromResources(Context context) {
        return new i(readString(context, "firebase_database_url"),
                readString(context, "google_storage_bucket"));
    }

    private static String readString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
