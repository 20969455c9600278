// Stand-in for the Firebase CustomClassMapper (obfuscated name kept): bean -> plain Java values through Gson.
package g.b.c.k.v.v0.o;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a {
    private static final Gson gson = new Gson();

    private a() {
    }

    // convertToPlainJavaTypes: Map/List/String/Long/Double/Boolean (null fields are left out).
    public static Object a(Object value) {
        if (value == null) {
            return null;
        }
        JsonElement tree;
        try {
            tree = gson.toJsonTree(value);
        } catch (RuntimeException e) {
            g.b.c.k.c_2 error = new g.b.c.k.c_2("Could not serialize object: " + e.getMessage());
            error.initCause(e);
            throw error;
        }
        return toPlain(tree);
    }

    private static Object toPlain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toPlain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(toPlain(item));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return toPlainNumber(primitive.getAsNumber());
        }
        return primitive.getAsString();
    }

    // Whole numbers that fit become Long, everything else Double.
    private static Number toPlainNumber(Number number) {
        if (number instanceof Long || number instanceof Double) {
            return number;
        }
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return number.longValue();
        }
        if (number instanceof Float) {
            return number.doubleValue();
        }
        try {
            return new BigDecimal(number.toString()).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return number.doubleValue();
        }
    }
}
