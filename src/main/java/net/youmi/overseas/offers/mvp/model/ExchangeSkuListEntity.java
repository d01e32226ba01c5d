/*
 * Models a response with an "items" array and a "banner" string, and Gson turns each item into an
 * ExchangeSkuEntity. Each entry carries the server's numeric and text fields plus one local
 * selection flag. The getter returns the list reference that is stored, so changing the list
 * through it changes this object.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeSkuListEntity {
    /**
     * If "items" is absent this stays null, so code that iterates the list needs a null check
     * first.
     */
    @SerializedName("items")
    private List<ExchangeSkuEntity> exchangeSkuEntityList;

    @SerializedName("banner")
    private String banner;

    public String getBanner() {
        return banner;
    }

    public List<ExchangeSkuEntity> getExchangeSkuEntityList() {
        return exchangeSkuEntityList;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setExchangeSkuEntityList(List<ExchangeSkuEntity> exchangeSkuEntityList) {
        this.exchangeSkuEntityList = exchangeSkuEntityList;
    }

    /**
     * One entry; every field except isSelected has an explicit JSON key.
     */
    public static class ExchangeSkuEntity{
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("point")
        private int point;
        @SerializedName("unit")
        private String unit;
        /**
         * amount is a double, so fractional values survive parsing but are subject to binary
         * floating-point rounding, while point is a whole int.
         */
        @SerializedName("amount")
        private double amount;
        @SerializedName("category")
        private int category;
        /**
         * Gson binds "e_wallet" to eWallet; the accessors keep the lower-case e as geteWallet and
         * seteWallet.
         */
        @SerializedName("e_wallet")
        private int eWallet;
        @SerializedName("rules")
        private String rules;

        private boolean isSelected;

        public double getAmount() {
            return amount;
        }

        public int getCategory() {
            return category;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPoint() {
            return point;
        }

        public String getRules() {
            return rules;
        }

        public String getUnit() {
            return unit;
        }

        public int geteWallet() {
            return eWallet;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void seteWallet(int eWallet) {
            this.eWallet = eWallet;
        }
    }
}
