/*
 * Drives the Personal page through PersonalView. onPageShow, which loadData also reaches, shows
 * the cache size and the installed version name, then asks the API's "version" endpoint. When the
 * response's version_code beats the installed one, it keeps that JSON in newerVersion and fills
 * the remind and notification texts. Both update clicks read newerVersion: the "old" one hands the
 * download URL to IndexTodayPresenter.openUrl, and the "pro" one queues the APK with
 * DownloadManager. Trade and personal items map a type code to a URL string resource, and cache
 * size and clearing walk the same directories with one recursive helper.
 */
package com.brirolix.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.net.ApiClient;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.brirolix.shoppingguide.ui.fragment.contract.PersonalView;

import org.json.JSONObject;

import java.io.File;

/**
 * The Personal page: cache size and clearing, share, the version check and update, and the trade
 * and personal pages, opened by their URL settings.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final PersonalView view;
    /**
     * The newest version from the API when it is newer than this app, else null.
     */
    private JSONObject newerVersion;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        onPageShow();
    }

    @Override
    public void onPageShow() {
        final Activity activity = view.getHostActivity();
        // Without a host activity there is nothing to format strings or measure caches with, so
        // the whole refresh is skipped.
        if (activity == null) {
            return;
        }
        showCacheSize(activity);
        // info is final so that the callback below can compare its versionCode with the response.
        final PackageInfo info = packageInfo(activity);
        // The old and the pro layouts both show the same current-version text.
        view.getVersionNameOldView().setText(activity.getString(R.string.version_current, info.versionName));
        view.getVersionNameProView().setText(activity.getString(R.string.version_current, info.versionName));
        // The callback uses the activity and info captured here. onFailure leaves newerVersion and
        // the texts as they were.
        ApiClient.get(activity, "version", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // If the remind view is gone, the response is dropped and newerVersion keeps its
                // earlier value.
                if (view.getVersionNameRemindOldView() == null) {
                    return;
                }
                // optInt gives 0 for a missing or non-numeric version_code, so such a response
                // never counts as newer. The test is strict: with 12 installed, 13 is kept and 12
                // gives null.
                newerVersion = json.optInt("version_code") > info.versionCode ? json : null;
                // When nothing is newer, all four texts are set to empty, which clears a reminder
                // left by an earlier check.
                String remind = newerVersion == null ? ""
                        : activity.getString(R.string.version_newer_remind, json.optString("version_name"));
                String notification = newerVersion == null ? "" : activity.getString(R.string.version_newer_notification);
                view.getVersionNameRemindOldView().setText(remind);
                view.getVersionNameRemindProView().setText(remind);
                view.getVersionNameNotificationOldView().setText(notification);
                view.getVersionNameNotificationProView().setText(notification);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @Override
    public void openTradePage(int type) {
        // 30001 opens the cart, 30002 the orders and 30003 the logistics page. Any other value,
        // such as 0, falls through to after-sale.
        int urlRes = type == 30001 ? R.string.url_trade_cart : type == 30002 ? R.string.url_trade_orders
                : type == 30003 ? R.string.url_trade_logistics : R.string.url_trade_after_sale;
        IndexTodayPresenter.openUrl(view.getHostActivity(), view.getHostActivity().getString(urlRes));
    }

    @Override
    public void openPersonalItem(int type) {
        // 20005 opens footprints, 20006 suggestions and 20007 service. Any other value falls
        // through to about.
        int urlRes = type == 20005 ? R.string.url_personal_footprints
                : type == 20006 ? R.string.url_personal_suggestions
                : type == 20007 ? R.string.url_personal_service : R.string.url_personal_about;
        IndexTodayPresenter.openUrl(view.getHostActivity(), view.getHostActivity().getString(urlRes));
    }

    @Override
    public void clearCache() {
        Activity activity = view.getHostActivity();
        // sizeOf with delete empties each cache directory; its returned size is not used here, and
        // the directories themselves remain.
        for (File dir : cacheDirs(activity)) {
            sizeOf(dir, true);
        }
        // The size is measured again after deleting, so files that could not be deleted still show
        // in the total.
        showCacheSize(activity);
        Toast.makeText(activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
    }

    @Override
    public void onUpdateOldClick() {
        // null means no response has yet reported a newer version, so only the "latest" toast is
        // shown.
        if (newerVersion == null) {
            Toast.makeText(view.getHostActivity(), R.string.version_latest, Toast.LENGTH_SHORT).show();
            return;
        }
        IndexTodayPresenter.openUrl(view.getHostActivity(), newerVersion.optString("download_url"));
    }

    @Override
    public void onUpdateProClick() {
        Activity activity = view.getHostActivity();
        if (newerVersion == null) {
            Toast.makeText(activity, R.string.version_latest, Toast.LENGTH_SHORT).show();
            return;
        }
        // With version_name "2.1", the title is the app name plus " 2.1" and the file is
        // "shoppingguide-2.1.apk" in the app's external Downloads folder.
        String name = newerVersion.optString("version_name");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(newerVersion.optString("download_url")));
        request.setTitle(activity.getString(R.string.app_name) + " " + name);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "shoppingguide-" + name + ".apk");
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The status row is shown once the request is queued; nothing here follows the download's
        // progress.
        view.getDownloadStatusView().setVisibility(View.VISIBLE);
        view.getAppUpdateDownloadStatusView().setText(activity.getString(R.string.download_status, name));
    }

    /**
     * Sums the files under every cache directory and shows the total as a size with a unit.
     */
    private void showCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir, false);
        }
        view.getCacheSizeView().setText(Formatter.formatFileSize(context, size));
    }

    private static File[] cacheDirs(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, and then only the
        // internal cache is counted.
        File external = context.getExternalCacheDir();
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    /**
     * The size of the files under dir; with delete, deletes them too (dir itself stays).
     */
    private static long sizeOf(File dir, boolean delete) {
        // Recursive: a subdirectory adds the size of its contents, not its own entry. A directory
        // holding a.txt (100 bytes) and sub/b.txt (50 bytes) gives 150.
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable directory, so that directory counts as 0.
        for (int i = 0; files != null && i < files.length; i++) {
            size += files[i].isDirectory() ? sizeOf(files[i], delete) : files[i].length();
            if (delete) {
                // Each entry is deleted after it is counted. A subdirectory is deleted only after
                // its recursive call has emptied it, since File.delete removes only empty
                // directories.
                files[i].delete();
            }
        }
        return size;
    }

    /**
     * The PackageInfo of this app; the checked NameNotFoundException is rethrown unchecked.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
