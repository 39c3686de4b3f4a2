/*
 * Fetches a JSON object from the shop API: get builds the URL, reads it on a new thread per call,
 * and posts the outcome to the main looper, so each callback runs on the main thread and exactly
 * one of onSuccess and onFailure runs per call.
 */
package com.brirolix.shoppingguide.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.util.log.LogUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The shop API: a GET on a worker thread, the JSON answer handed back on the main thread. The
 * base URL is the api_base_url setting.
 */
public class ApiClient {

    public interface Callback {

        void onSuccess(JSONObject json);

        void onFailure(String error);
    }

    /**
     * GETs base URL + path (e.g. "goods?list=new&page=1").
     */
    public static void get(Context context, String path, final Callback callback) {
        final String url = context.getString(R.string.api_base_url) + path;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = null;
                String error = null;
                try {
                    // A failed connection, an error status, a timeout and a body that is not a
                    // JSON object all land in the catch, and so in onFailure.
                    json = new JSONObject(read(url));
                } catch (Exception e) {
                    error = e.toString();
                    LogUtil.log("ApiClient-->" + url + " " + error);
                }
                // Copied into finals so the posted Runnable can capture them.
                final JSONObject answer = json;
                final String failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null) {
                            callback.onSuccess(answer);
                        } else {
                            callback.onFailure(failure);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Five seconds to connect, ten seconds for each read wait.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The whole body is buffered, then decoded as UTF-8.
            return out.toString("UTF-8");
        } finally {
            // Runs on success and failure alike.
            connection.disconnect();
        }
    }
}
