// Stand-in for the Firebase setValue write runnable: saves the node's value as JSON under the files dir.
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.snapshot.Node;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class SetValueRunnable implements Runnable {
    public final DatabaseReference ref;
    public final Node node;
    public final Pair pair;

    public SetValueRunnable(DatabaseReference ref, Node node, Pair pair) {
        this.ref = ref;
        this.node = node;
        this.pair = pair;
    }

    // Writes <filesDir>/database/<path>.json, then completes the Task (with the error if the write failed).
    @Override
    public void run() {
        File target = new File(ref.repo.app.applicationContext.getFilesDir(), "database" + ref.path + ".json");
        target.getParentFile().mkdirs();
        try (Writer out = new FileWriter(target, StandardCharsets.UTF_8)) {
            new Gson().toJson(node.value, out);
        } catch (IOException e) {
            pair.first.complete(e);
            return;
        }
        pair.first.complete(null);
    }
}
