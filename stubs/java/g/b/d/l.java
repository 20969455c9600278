// Stand-in for the Gson GsonBuilder (obfuscated name kept): builds a g.b.d.k around a real Gson.
package g.b.d;

import com.google.gson.GsonBuilder;

public final class l {
    // Serialize null fields as JSON null instead of leaving them out.
    public boolean m;

    public k a() {
        GsonBuilder builder = new GsonBuilder();
        if (m) {
            builder.serializeNulls();
        }
        return new k(builder.create());
    }
}
