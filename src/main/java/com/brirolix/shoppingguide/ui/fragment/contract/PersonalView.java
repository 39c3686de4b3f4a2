/*
 * The widgets PersonalPresenterImpl reads and writes. The Old and Pro getters come in pairs for
 * two variants of the version and update rows, and the presenter writes the same texts into both
 * members of each pair.
 */
package com.brirolix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The Personal page as its presenter sees it.
 */
public interface PersonalView {

    Activity getHostActivity();

    TextView getCacheSizeView();

    LinearLayout getShareView();

    LinearLayout getUpdateOldView();

    LinearLayout getUpdateProView();

    TextView getVersionNameOldView();

    TextView getVersionNameProView();

    ImageView getTopLogoView();

    TextView getVersionNameNotificationOldView();

    TextView getVersionNameRemindOldView();

    TextView getVersionNameRemindProView();

    TextView getVersionNameNotificationProView();

    LinearLayout getDownloadStatusView();

    LinearLayout getVersionNameLayoutProView();

    /**
     * The text that onUpdateProClick fills with the download status after it queues the APK.
     */
    TextView getAppUpdateDownloadStatusView();
}
