package com.brirolix.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment of a 9.9 goods tab asks of its presenter.
 */
public interface NineNineListPresenter {

    void setCurrentPage(int page);

    void initLoading();

    /**
     * NineNineListPresenterImpl inherits this from GoodsListLoader instead of defining it.
     */
    void loadData(int code);
}
