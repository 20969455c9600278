// Stand-in for the Gson front object (obfuscated name kept): toJson / fromJson on a real Gson.
package g.b.d;

import com.google.gson.Gson;

public final class k {
    public final Gson gson;

    public k(Gson gson) {
        this.gson = gson;
    }

    // toJson
    public String a(Object src) {
        return gson.toJson(src);
    }

    // fromJson
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
