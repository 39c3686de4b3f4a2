package com.brirolix.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment of the Today new-arrivals page asks of its presenter.
 */
public interface IndexTodayNewsArrivalPresenter {

    /**
     * Like the category page, but with no title layout and no load code.
     */
    void setCurrentPosition(int position);

    void loadBanner();

    void loadGoodsList();
}
