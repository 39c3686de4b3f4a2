package com.brirolix.shoppingguide.presenter.fpresenter.contract;

/**
 * What the fragment of the goods list of a rush-buy round asks of its presenter.
 */
public interface IndexDdqListPresenterContract {

    /**
     * The same calls as the discount list contract, but without setVisible.
     */
    void setPosition(int position);

    void prepareLoad();

    void loadData(int code);
}
