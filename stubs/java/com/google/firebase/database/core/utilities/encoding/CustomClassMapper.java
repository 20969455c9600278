// Stand-in for the Firebase CustomClassMapper: bean -> plain Java values through Gson.
package com.google.firebase.database.core.utilities.encoding;

import com.google.gson.Gson;

public final class CustomClassMapper {
    private static final Gson gson = new Gson();

    private CustomClassMapper() {
    }

    // Map/List/String/Double/Boolean (null fields are left out).
    public static Object convertToPlainJavaTypes(Object value) {
        return gson.fromJson(gson.toJson(value), Object.class);
    }
}
