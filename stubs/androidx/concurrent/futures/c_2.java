// Stand-in for a shared helper the app calls: parses JSON into the given class with Gson.
package androidx.concurrent.futures;

import com.google.gson.Gson;

public final class c_2 {

    public static Object b(String json, Class cls) {
        return new Gson().fromJson(json, cls);
    }
}
