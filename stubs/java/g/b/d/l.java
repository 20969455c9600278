// Stand-in for the Gson GsonBuilder (obfuscated name kept): builds a g.b.d.k around a real Gson.
package g.b.d;

import com.google.gson.GsonBuilder;

public final class l {
    // Serialize null fields as JSON null (the app always sets it).
    public boolean m;

    public k a() {
        return new k(new GsonBuilder().serializeNulls().create());
    }
}
