package com.brirolix.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment of the Personal page asks of its presenter.
 */
public interface PersonalPresenter {

    /**
     * In PersonalPresenterImpl both refresh the cache size and the version check.
     */
    void loadData();

    void onPageShow();

    void openTradePage(int type);

    void openPersonalItem(int type);

    void clearCache();

    void share();

    void onUpdateOldClick();

    void onUpdateProClick();
}
