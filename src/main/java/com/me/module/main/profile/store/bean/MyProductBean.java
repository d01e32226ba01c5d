/*
 * Models the response for the user's product orders: the BaseBean payload is a DataList that wraps
 * a list of MyProduct records, and TransactionListFragment reads getData().getList() to fill its
 * adapter. ExchangeProductBean reuses MyProduct as a single payload instead of a list. Every field
 * is package-private and has no validation, and the class sets no values of its own. Any field
 * left unset keeps its Java default: 0 for int and long, 0.0 for double, null for String.
 */
package com.me.module.main.profile.store.bean;

import com.me.common.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyProductBean extends BaseBean<MyProductBean.DataList> {
    /**
     * Payload of the order response. Its list can be null, and TransactionListFragment shows the
     * same empty message for null and for an empty list.
     */
    public static class DataList {
        List<MyProduct> list;

        public List<MyProduct> getList() {
            return list;
        }

        public void setList(List<MyProduct> list) {
            this.list = list;
        }
    }


    /**
     * One order record. It implements Serializable, and since every field is a primitive or a
     * String, the whole record can be written with Java serialization.
     */
    public static class MyProduct implements Serializable {

        /**
         * Values for product_category. They match the numbers in ProductBean.Product, so a
         * category read from either bean can be compared with either set of constants. Nothing
         * here checks that the field holds one of them.
         */
        public static final int CATEGORY_VIRTUAL = 1;
        public static final int CATEGORY_REAL = 2;

        /**
         * Values for product_type. The setter accepts any int, so other values pass through
         * unchanged.
         */
        public static final int TYPE_CALL_CHARGE = 1;
        public static final int TYPE_VOUCHER = 2;

        /**
         * id is an int, while product_id and uid are longs, so the two kinds of identifier are not
         * interchangeable without a cast.
         */
        int id;
        long product_id;
        /**
         * before_money and after_money are doubles that are stored as given. Nothing here derives
         * one from the other or from price.
         */
        double before_money;
        double after_money;
        String color;
        String size;
        long uid;
        /**
         * timestamp is kept as a raw string, as end_time is further down. No parsing or time-zone
         * handling happens in this class.
         */
        String timestamp;
        String mobile;
        int product_type;
        int product_category;
        String product_name;
        String product_image;
        String short_intro;
        String full_intro;
        String terms_conditions;
        double price;
        /**
         * state is an int here, whereas ProductBean.Product keeps state as a boolean. Code that
         * moves data between the two beans must convert it.
         */
        int state;
        /**
         * delivery_state and coupon_state are free-form strings, unlike the int state above.
         */
        String delivery_state;
        String address;
        String source_web;
        String coupon_code;
        String coupon_state;
        String end_time;
        String user_name;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getDelivery_state() {
            return delivery_state;
        }

        public void setDelivery_state(String delivery_state) {
            this.delivery_state = delivery_state;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSource_web() {
            return source_web;
        }

        public void setSource_web(String source_web) {
            this.source_web = source_web;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public String getCoupon_state() {
            return coupon_state;
        }

        public void setCoupon_state(String coupon_state) {
            this.coupon_state = coupon_state;
        }

        public double getBefore_money() {
            return before_money;
        }

        public void setBefore_money(double before_money) {
            this.before_money = before_money;
        }

        public double getAfter_money() {
            return after_money;
        }

        public void setAfter_money(double after_money) {
            this.after_money = after_money;
        }

        /**
         * Returns the raw state number. Its meaning is not decoded anywhere in this class.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        /**
         * Compare the result against TYPE_CALL_CHARGE or TYPE_VOUCHER. An unset record returns 0,
         * which matches neither.
         */
        public int getProduct_type() {
            return product_type;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public long getProduct_id() {
            return product_id;
        }

        public void setProduct_id(long product_id) {
            this.product_id = product_id;
        }

        public int getProduct_category() {
            return product_category;
        }

        public void setProduct_category(int product_category) {
            this.product_category = product_category;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getTerms_conditions() {
            return terms_conditions;
        }

        public void setTerms_conditions(String terms_conditions) {
            this.terms_conditions = terms_conditions;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getShort_intro() {
            return short_intro;
        }

        public void setShort_intro(String short_intro) {
            this.short_intro = short_intro;
        }

        /**
         * Returns 0.0 when price was never set, so a missing price cannot be told apart from a
         * real zero price.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getFull_intro() {
            return full_intro;
        }

        /**
         * The value is stored as given; null is accepted.
         */
        public void setFull_intro(String full_intro) {
            this.full_intro = full_intro;
        }
    }

}
