package com.lannovia.hippocommune_android.model.api.bean.bank;

/**
 * A bank a card can be bound to: its type code and its name.
 */
public class BankType {

    private String bank_type;
    private String title;

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
