package com.brirolix.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment of a Today category page asks of its presenter.
 */
public interface IndexTodayCategoryPresenter {

    /**
     * Banner, title layout and goods list load separately; only the goods list takes a code.
     */
    void setCurrentPosition(int position);

    void loadBanner();

    void loadTitleLayout();

    void loadGoodsList(int code);
}
