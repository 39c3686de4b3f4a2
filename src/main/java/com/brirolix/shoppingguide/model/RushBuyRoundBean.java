package com.brirolix.shoppingguide.model;

import java.io.Serializable;

/**
 * A rush-buy round, e.g. "10:00"; its goods are listed under this name.
 */
public class RushBuyRoundBean implements Serializable {

    /**
     * URL-encoded and used as the key of the round's goods query.
     */
    private String round_show;

    public String getRound_show() {
        return round_show;
    }

    public void setRound_show(String round_show) {
        this.round_show = round_show;
    }
}
