/*
 * Runs content-server requests on TaskRunner's background thread and hands the results to
 * callbacks. getData resolves the host type, falling back to the main host, and asks the config
 * manager for the path. fetchChildren parses a JSON array into ClassModel items and swaps them
 * into the caller's list. fetchContentImportantID parses one JSON object, saves it through the
 * repository's runTask, and answers with its description.
 */
package letest.ncertbooks.utils;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.helper.task.TaskRunner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.data.ContentRepository;
import letest.ncertbooks.model.ClassModel;

/**
 * Calls to the content server, on the host that the loaded config gives for a host type, through
 * TaskRunner; answers arrive on the main thread.
 */
public class NetworkUtil {

    public interface OnCustomResponse {
        void onCustomResponse(boolean status, String value);
    }

    /**
     * Fetches item id's description and keeps it in the local store. A failed call answers false.
     */
    public static void fetchContentImportantID(final int id, final OnCustomResponse callback) {
        TaskRunner.getInstance().executeAsync(new Callable<String>() {
            @Override
            public String call() throws Exception {
                final JSONObject item = new JSONObject(getData(AppConstant.HOST_MAIN, "get-content?id=" + id));
                // getString throws when there is no description, so nothing is saved. A missing
                // title is saved as empty because optString is used for it.
                final String description = item.getString("description");
                final ContentRepository repository = MyApplication.getApp().getContentRepository();
                // The save goes through runTask, so it never overlaps other store work. A failure
                // there is logged and does not stop the description being returned.
                repository.runTask(new Callable<Void>() {
                    @Override
                    public Void call() {
                        repository.saveItem(id, item.optString("title"), description);
                        return null;
                    }
                });
                return description;
            }
        }, new TaskRunner.Callback<String>() {
            @Override
            public void onComplete(String result) {
                // The status is result != null. A null becomes false with an empty value, and any
                // text, even empty text, becomes true.
                callback.onCustomResponse(result != null, result == null ? "" : result);
            }
        });
    }

    /**
     * Fetches the children of id (get-subcategories-tree-v2) from the host of hostType (the main
     * host when none) into list, and tells adapter. A failed call leaves list as it is.
     */
    public static void fetchChildren(final String hostType, final int id, final ArrayList<ClassModel> list, final RecyclerView.Adapter adapter) {
        TaskRunner.getInstance().executeAsync(new Callable<ArrayList<ClassModel>>() {
            @Override
            public ArrayList<ClassModel> call() throws Exception {
                JSONArray array = new JSONArray(getData(hostType, AppConstant.GET_SUB_CAT_TREE_V2 + "?id=" + id));
                ArrayList<ClassModel> children = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject child = array.getJSONObject(i);
                    // id and title are required, and a missing one fails the whole fetch. url is
                    // optional and null when absent.
                    children.add(new ClassModel(child.getInt("id"), child.getString("title"), child.optString("url", null)));
                }
                return children;
            }
        }, new TaskRunner.Callback<ArrayList<ClassModel>>() {
            @Override
            public void onComplete(ArrayList<ClassModel> result) {
                if (result != null) {
                    // The caller's list is cleared and refilled in place, since the adapter holds
                    // that same object. An empty answer empties the list.
                    list.clear();
                    list.addAll(result);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private static String getData(String hostType, String path) throws IOException {
        return MyApplication.getApp().getConfigManager()
                .getData(TextUtils.isEmpty(hostType) ? AppConstant.HOST_MAIN : hostType, path);
    }
}
