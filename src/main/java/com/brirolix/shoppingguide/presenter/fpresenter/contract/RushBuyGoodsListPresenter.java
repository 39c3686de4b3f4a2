package com.brirolix.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment of a rush-buy tab's goods list asks of its presenter.
 */
public interface RushBuyGoodsListPresenter {

    void setCurrentPage(int page);

    void initLoading();

    /**
     * RushBuyGoodsListPresenterImpl inherits this from GoodsListLoader instead of defining it.
     */
    void loadData(int code);
}
