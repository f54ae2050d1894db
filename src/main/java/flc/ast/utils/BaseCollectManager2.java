/*
 * Keeps a list of beans as a JSON array in the "collect" preferences under one key. The list loads
 * lazily on first use. Every add or del rewrites the whole array and then tells each listener
 * which bean changed, and membership is decided by the beans' equals.
 */
package flc.ast.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.k_2;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** A collection of beans kept in the app's preferences as JSON; listeners hear every add and delete. */
public class BaseCollectManager2<T> {
    public interface Listener<T> {
        void onCollectChanged(T bean);
    }

    private static final Gson GSON = new Gson();
    private final String key;
    private final Class<T> type;
    private final List<Listener<T>> listeners = new ArrayList<>();
    private List<T> items;

    public BaseCollectManager2(String key, Class<T> type) {
        this.key = key;
        this.type = type;
    }

    private SharedPreferences prefs() {
        return k_2.o().getSharedPreferences("collect", Context.MODE_PRIVATE);
    }

    /**
     * Loads only once; later calls reuse the cached list, so changes written to the same
     * preference key by other code are not seen.
     */
    private List<T> items() {
        if (items == null) {
            items = new ArrayList<>();
            String json = prefs().getString(key, null);
            if (json != null) JsonParser.parseString(json).getAsJsonArray().forEach(e -> items.add(GSON.fromJson(e, type)));
        }
        return items;
    }

    public void addListener(Listener<T> listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener<T> listener) {
        listeners.remove(listener);
    }

    public List<T> getCollectList() {
        return new ArrayList<>(items());
    }

    public boolean isCollect(T bean) {
        return items().contains(bean);
    }

    /**
     * A bean already present is not added twice, but the list is still saved and the listeners are
     * still told.
     */
    public void add(T bean) {
        if (!isCollect(bean)) items().add(bean);
        changed(bean);
    }

    public void del(T bean) {
        items().remove(bean);
        changed(bean);
    }

    private void changed(T bean) {
        prefs().edit().putString(key, GSON.toJson(items)).apply();
        // Iterates over a copy so that a listener may add or remove listeners during its callback.
        for (Listener<T> l : new ArrayList<>(listeners)) l.onCollectChanged(bean);
    }
}
