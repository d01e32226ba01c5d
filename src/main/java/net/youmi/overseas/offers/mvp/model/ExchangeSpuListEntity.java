/*
 * Wraps the "items" array of a JSON response as a list of ExchangeSpuEntity values, each carrying
 * an int id and a "list_image" string. An entry's toString prints both fields for logging.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeSpuListEntity {
    public static class ExchangeSpuEntity{
        @SerializedName("id")
        private int id;
        @SerializedName("list_image")
        private String listImage;

        public int getId() {
            return id;
        }

        public String getListImage() {
            return listImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setListImage(String listImage) {
            this.listImage = listImage;
        }

        @Override
        public String toString() {
            // A null listImage prints as listImage='null', which looks the same as the literal
            // string "null".
            return "ExchangeSpuEntity{" +
                    "id=" + id +
                    ", listImage='" + listImage + '\'' +
                    '}';
        }
    }

    /**
     * Stays null when "items" is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("items")
    private List<ExchangeSpuEntity> mExchangeSpuList;

    public List<ExchangeSpuEntity> getExchangeSpuList() {
        return mExchangeSpuList;
    }

    public void setExchangeSpuList(List<ExchangeSpuEntity> exchangeSpuList) {
        mExchangeSpuList = exchangeSpuList;
    }
}
