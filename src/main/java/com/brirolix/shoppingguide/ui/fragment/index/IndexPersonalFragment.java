/*
 * Shows a personal page of the index screen and hands all of its behavior to a PersonalPresenter.
 * After the layout is inflated and bound in onCreateView, initViews sizes the zoom header, makes
 * this fragment the click listener for twelve rows and calls lazyLoad, which asks the presenter to
 * load data once. onClick maps each row to one presenter call. The getters expose the bound views
 * so the presenter can update them, and they return null outside the bind and unbind window.
 * onVisible and onInvisible bracket page-time analytics and tell the presenter when the page is
 * shown.
 */
package com.brirolix.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.brirolix.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.brirolix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brirolix.shoppingguide.ui.fragment.contract.PersonalView;
import com.brirolix.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;
import com.brirolix.shoppingguide.util.display.DensityUtil;

public class IndexPersonalFragment extends BaseFragment
        implements View.OnClickListener, PersonalView {

    @Bind(R.id.zoom_scroll_view_personal)
    PullToZoomScrollViewEx zoomScrollViewPersonal;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;

    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;

    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;


    /**
     * This field is set in initPresenter. lazyLoad, onVisible and onClick use it without a null
     * check, so it must exist before any of them run.
     */
    private PersonalPresenter presenter;

    /**
     * Returns false only for KEYCODE_BACK and true for every other key; for example, keyCode 4
     * (KEYCODE_BACK) gives false. The KeyEvent argument is not read.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent keyEvent) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores fromTag in the argument bundle under the key "tag"; a null fromTag is stored as null.
     * The bundle goes through setArguments so the system can restore it when it recreates the
     * fragment.
     */
    public static IndexPersonalFragment newInstance(String fromTag) {
        Bundle args = new Bundle();
        args.putString("tag", fromTag);
        IndexPersonalFragment indexPersonalFragment = new IndexPersonalFragment();
        indexPersonalFragment.setArguments(args);
        return indexPersonalFragment;
    }

    /**
     * 获取所有视图
     */
    @Override
    protected void initViews() {
        // The image's own LayoutParams object is changed in place: full width and 150 dp converted
        // to pixels. That same object is then passed to the zoom view as the header params.
        ViewGroup.LayoutParams layoutParams = imagePersonalTopLogo.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dipToPx(getActivity(), 150.0);
        zoomScrollViewPersonal.setHeaderLayoutParams(layoutParams);

        // Every row registered here has a matching case in onClick. A row registered without a
        // case would be clickable but do nothing.
        linearToMyOrder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);

        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // Set before lazyLoad() because lazyLoad checks this flag. With the two lines swapped, the
        // check would see false on the first pass.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * MVP   p层
     */
    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its PersonalView and reads views back through
        // the getters below.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null once the fragment is detached, so a presenter callback that
        // runs late can receive null.
        return getActivity();
    }

    /**
     * 加载数据
     */
    @Override
    protected void lazyLoad() {
        // Both flags are inherited. isPrepared is set in initViews, and isDataLoaded limits
        // loading to one call while it stays true. isDataLoaded is set only after loadData
        // returns, so if loadData throws, the flag stays false and the next call tries again.
        if (!isDataLoaded && isPrepared) {
            presenter.loadData();
            isDataLoaded = true;
        }
    }

    /**
     * 加入布局
     */
    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. The result is kept in the inherited rootView field.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    /**
     * 绑定控件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come after super.onCreateView, because the base class calls inflateViews
        // there and the root view has to exist first. initViews reads bound fields, so it must not
        // run before this bind.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView and nulls every bound field. Getters called after
        // this point return null until the next onCreateView binds again.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Paired with onPageEnd in onInvisible. Both calls use the same page name string, and it
        // must stay the same in both places so the page time is recorded as one page.
        StatService.onPageStart(getActivity().getApplicationContext(), "我的页面");
        // This runs on every change to visible, not only the first one, and always after the
        // page-start event.
        presenter.onPageShow();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page-end event is sent only if the inherited isVisibleToUser flag is still true at
        // this point; otherwise this change records no end event.
        if (isVisibleToUser) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "我的页面");
        }
    }

    @Override
    public void onClick(View v) {
        // Each row id selects one presenter call. The four trade rows pass a literal code to
        // openTradePage. The foot, suggestion, service and about-us rows pass a code to
        // openPersonalItem. Clear cache, share and the two update rows have their own methods. An
        // id with no case falls through and does nothing.
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                presenter.openTradePage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openTradePage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openTradePage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openTradePage(30004);
                break;
            case R.id.linear_personal_foot:
                presenter.openPersonalItem(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPersonalItem(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPersonalItem(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update_old:
                presenter.onUpdateOldClick();
                break;
            case R.id.linear_personal_update_pro:
                presenter.onUpdateProClick();
                break;
            case R.id.linear_personal_about_us:
                presenter.openPersonalItem(20008);
                break;
        }
    }

    /**
     * These getters return the bound fields directly, with no null check. They return null before
     * binding and after onDestroyView.
     */
    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public LinearLayout getShareView() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOldView() {
        return linearPersonalUpdateOld;
    }

    @Override
    public LinearLayout getUpdateProView() {
        return linearPersonalUpdatePro;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    /**
     * Returns the layout bound to R.id.linear_download_status, despite the Pro suffix on the field
     * name.
     */
    @Override
    public LinearLayout getDownloadStatusView() {
        return linearDownloadStatusPro;
    }

    @Override
    public LinearLayout getVersionNameLayoutProView() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getAppUpdateDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }
}
