/*
 * Copies views from a root object into the fragment's fields and clears them again, through
 * ButterKnife's ViewBinder interface. bind looks up each id in the source with the Finder, casts
 * the result to the field's type and stores it. unbind sets the same 25 fields back to null. The
 * fragment reaches these methods through ButterKnife.bind and ButterKnife.unbind, so bind has to
 * run before any code reads the fields and unbind after the last read.
 */
package com.brirolix.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;

/**
 * The type parameter T lets this binder serve subclasses of IndexPersonalFragment as well, since
 * it only touches fields declared there; those fields must stay non-private so this same-package
 * class can write them.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object that holds the inflated layout. Each statement runs findRequiredView,
     * which throws an exception naming the quoted field if the id is absent, then castView, which
     * throws the same way if the view is not of the field's type. Because the statements run in
     * order, a failure leaves the earlier fields set and the later ones untouched.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object source) {
        // The header zoom view is bound first. The fragment's initViews passes it the top logo's
        // layout params, so both of these ids must resolve for the screen to build.
        t.zoomScrollViewPersonal = (PullToZoomScrollViewEx) finder.castView((View) finder.findRequiredView(source, R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'"), R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'");
        t.imagePersonalTopLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'"), R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        t.linearToMyOrder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyOrder'"), R.id.linear_to_myorder, "field 'linearToMyOrder'");
        t.linearToMycar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'"), R.id.linear_to_mycar, "field 'linearToMycar'");
        t.linearToLogistics = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'"), R.id.linear_to_logistics, "field 'linearToLogistics'");
        t.linearToAfterSale = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'"), R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        t.linearPersonalFoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'"), R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        t.linearPersonalSuggestion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'"), R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        t.linearPersonalService = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'"), R.id.linear_personal_service, "field 'linearPersonalService'");
        t.linearPersonalAboutUs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'"), R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        t.linearPersonalClearCache = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'"), R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        // This is the only TextView among the settings rows; the presenter reaches it through
        // getCacheSizeView.
        t.tvPersonalCacheSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'"), R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        t.linearPersonalShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'"), R.id.linear_personal_share, "field 'linearPersonalShare'");
        t.linearPersonalUpdateOld = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'"), R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
        t.linearVersionNameOld = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'"), R.id.linear_version_name_old, "field 'linearVersionNameOld'");
        t.tvPersonalVersionNameRemindOld = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'"), R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
        t.tvPersonalVersionNameOld = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'"), R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
        t.tvPersonalVersionNameNotificationOld = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'"), R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
        t.linearPersonalUpdatePro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'"), R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
        t.linearVersionNamePro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'"), R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
        t.tvPersonalVersionNameRemindPro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'"), R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
        t.tvPersonalVersionNamePro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'"), R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
        t.tvPersonalVersionNameNotificationPro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'"), R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
        // The field name and the id differ here: the field ends in Pro but the id is
        // linear_download_status. Renaming either must also update this line and the @Bind
        // annotation on the field.
        t.linearDownloadStatusPro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'"), R.id.linear_download_status, "field 'linearDownloadStatusPro'");
        // This is the only field named with underscores. The quoted description must match the
        // field name exactly so error messages point at the right field.
        t.tv_personal_app_update_download_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'"), R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
    }

    /**
     * unbind drops each view reference so the fragment does not keep the old view tree after its
     * view is destroyed. It neither removes click listeners nor checks that bind ran, and calling
     * it twice only writes null again.
     */
    @Override
    public void unbind(T t) {
        // Fields are cleared in the same order they were bound; any field added to bind needs a
        // matching line here.
        t.zoomScrollViewPersonal = null;
        t.imagePersonalTopLogo = null;
        t.linearToMyOrder = null;
        t.linearToMycar = null;
        t.linearToLogistics = null;
        t.linearToAfterSale = null;
        t.linearPersonalFoot = null;
        t.linearPersonalSuggestion = null;
        t.linearPersonalService = null;
        t.linearPersonalAboutUs = null;
        t.linearPersonalClearCache = null;
        t.tvPersonalCacheSize = null;
        t.linearPersonalShare = null;
        t.linearPersonalUpdateOld = null;
        t.linearVersionNameOld = null;
        t.tvPersonalVersionNameRemindOld = null;
        t.tvPersonalVersionNameOld = null;
        t.tvPersonalVersionNameNotificationOld = null;
        t.linearPersonalUpdatePro = null;
        t.linearVersionNamePro = null;
        t.tvPersonalVersionNameRemindPro = null;
        t.tvPersonalVersionNamePro = null;
        t.tvPersonalVersionNameNotificationPro = null;
        t.linearDownloadStatusPro = null;
        t.tv_personal_app_update_download_status = null;
    }
}
