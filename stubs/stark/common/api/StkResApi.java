// Stand-in for the maker's resource/template server client: reads a local JSON catalogue (system property
// stk.catalog names a file; else the bundled assets/stk_catalog.json) and answers on the main thread.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.k_2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkPicTemplateDetail;
import stark.common.bean.StkResBean;

public class StkResApi {
    private static final Gson GSON = new Gson();

    private static JsonObject catalog() throws Exception {
        String path = System.getProperty("stk.catalog");
        try (InputStream in = path != null ? new FileInputStream(path) : k_2.o().getAssets().open("stk_catalog.json")) {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private static void answer(IReqRetCallback callback, boolean success, String msg, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(success, msg, data));
    }

    private static List<StkResBean> list(JsonObject parent, String key) {
        List<StkResBean> all = GSON.fromJson(parent.get(key), new TypeToken<List<StkResBean>>() {}.getType());
        return all != null ? all : new ArrayList<>();
    }

    public static void getResourceList(LifecycleOwner owner, String tag, IReqRetCallback callback) {
        try {
            answer(callback, true, "", list(catalog().getAsJsonObject("resources"), tag));
        } catch (Exception e) {
            answer(callback, false, e.toString(), null);
        }
    }

    // Pages are 1-based; a page past the end is empty.
    public static void getAllPicTemplateList(LifecycleOwner owner, int page, int pageSize, IReqRetCallback callback) {
        try {
            List<StkResBean> all = list(catalog(), "templates");
            int from = Math.min((page - 1) * pageSize, all.size());
            answer(callback, true, "", new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size()))));
        } catch (Exception e) {
            answer(callback, false, e.toString(), null);
        }
    }

    public static void getPicTemplateDetailById(LifecycleOwner owner, int id, IReqRetCallback callback) {
        try {
            JsonObject detail = catalog().getAsJsonObject("details").getAsJsonObject(String.valueOf(id));
            answer(callback, detail != null, detail != null ? "" : "template " + id + " not found",
                    detail != null ? GSON.fromJson(detail, StkPicTemplateDetail.class) : null);
        } catch (Exception e) {
            answer(callback, false, e.toString(), null);
        }
    }
}
