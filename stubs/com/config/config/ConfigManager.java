package com.config.config;

import android.content.Context;
import android.preference.PreferenceManager;

import com.helper.task.TaskRunner;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's config library. loadConfig() fetches the host map (host type to base
 * URL) from the config host's "config" path; the preference "config_host", where set, points the
 * config host at this machine in place of the one the app gives. getData() reads a path on the
 * host of a type.
 */
public class ConfigManager {
    public static final String PREF_CONFIG_HOST = "config_host";
    private final Context context;
    private final Map<String, String> hosts = new ConcurrentHashMap<>();
    private String configHost;
    private volatile boolean configLoaded;

    private ConfigManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConfigManager getInstance(Context context, String securityCode, String uuidEncrypt, boolean debug) {
        return new ConfigManager(context);
    }

    public void setConfigHost(Context context, String host) {
        configHost = host;
    }

    public void setSecurityCodeEnc(boolean enabled) {
        // The stand-in server checks no security code.
    }

    public void setSecurityCodeEnc(String securityCodeEnc) {
        // The stand-in server checks no security code.
    }

    public boolean isConfigLoaded() {
        return configLoaded;
    }

    public void loadConfig() {
        final String host = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_CONFIG_HOST, configHost);
        TaskRunner.getInstance().executeAsync(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return new JSONObject(read(host + "config"));
            }
        }, new TaskRunner.Callback<JSONObject>() {
            @Override
            public void onComplete(JSONObject result) {
                if (result != null) {
                    Iterator<String> keys = result.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        hosts.put(key, result.optString(key));
                    }
                    configLoaded = true;
                }
            }
        });
    }

    /**
     * The body at path on the host of hostType; IOException when the host is unknown or the call
     * fails.
     */
    public String getData(String hostType, String path) throws IOException {
        String base = hosts.get(hostType);
        if (base == null) {
            throw new IOException("No host for " + hostType);
        }
        return read(base + path);
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
