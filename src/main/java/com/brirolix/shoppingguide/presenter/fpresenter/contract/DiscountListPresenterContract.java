package com.brirolix.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment of the discount goods list asks of its presenter.
 */
public interface DiscountListPresenterContract {

    /**
     * The fragment reports visibility changes here so the presenter can follow them.
     */
    void setVisible(boolean visible);

    void setPosition(int position);

    void prepareLoad();

    void loadData(int code);
}
