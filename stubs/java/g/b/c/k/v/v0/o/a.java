// Stand-in for the Firebase CustomClassMapper (obfuscated name kept): bean -> plain Java values through Gson.
package g.b.c.k.v.v0.o;

import com.google.gson.Gson;

public final class a {
    private static final Gson gson = new Gson();

    private a() {
    }

    // convertToPlainJavaTypes: Map/List/String/Double/Boolean (null fields are left out).
    public static Object a(Object value) {
        return gson.fromJson(gson.toJson(value), Object.class);
    }
}
