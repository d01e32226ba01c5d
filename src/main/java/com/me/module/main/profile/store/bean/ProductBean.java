/*
 * Models the product catalogue response: the BaseBean payload is a DataList carrying four separate
 * product lists (list, hotList, realList and virtualList). MerchandiseListFragment displays only
 * realList, and VoucherListFragment passes hotList and virtualList together to its adapter. Each
 * Product is a plain Serializable record with getters and setters. Its only derived value is
 * hasUseUp, which reports whether the current count has reached exactly zero. The category and
 * type constants mirror those in MyProductBean.MyProduct.
 */
package com.me.module.main.profile.store.bean;

import com.me.common.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ProductBean extends BaseBean<ProductBean.DataList> {
    /**
     * Payload of the catalogue response. Each list is independent and can be null if it was never
     * set; MerchandiseListFragment checks realList for null before it reads it.
     */
    public static class DataList {
        List<Product> list;
        List<Product> hotList;
        List<Product> realList;
        List<Product> virtualList;

        public List<Product> getRealList() {
            return realList;
        }

        public void setRealList(List<Product> realList) {
            this.realList = realList;
        }

        public List<Product> getVirtualList() {
            return virtualList;
        }

        public void setVirtualList(List<Product> virtualList) {
            this.virtualList = virtualList;
        }

        public List<Product> getHotList() {
            return hotList;
        }

        public void setHotList(List<Product> productList) {
            this.hotList = productList;
        }

        public List<Product> getList() {
            return list;
        }

        public void setList(List<Product> list) {
            this.list = list;
        }
    }


    /**
     * One catalogue item. It is Serializable because all of its fields are primitives or Strings.
     */
    public static class Product implements Serializable {
        int id;
        String name;
        /**
         * original_price is a double while current_price is an int. discount is stored separately
         * and is not computed from the two prices in this class.
         */
        double original_price;
        int current_price;
        double discount;
        String image;
        /**
         * total and current are counts. hasUseUp looks only at current and ignores total.
         */
        int total;
        int current;
        String end_time;
        String source;
        String source_web;
        /**
         * state is a boolean here, unlike the int state in MyProductBean.MyProduct.
         */
        boolean state;
        int product_category;
        int product_type;
        String short_intro;
        String full_intro;
        String terms_conditions;

        /**
         * These static getters return constants declared further down. The forward reference is
         * legal because a method body runs only after class initialization.
         */
        public static int getCategoryVirtual() {
            return CATEGORY_VIRTUAL;
        }

        public static int getCategoryReal() {
            return CATEGORY_REAL;
        }

        /**
         * Same numbers as MyProductBean.MyProduct's constants: 1 for virtual and 2 for real.
         */
        public static final int CATEGORY_VIRTUAL = 1;
        public static final int CATEGORY_REAL = 2;

        public static int getTypeCallCharge() {
            return TYPE_CALL_CHARGE;
        }

        public static int getTypeVoucher() {
            return TYPE_VOUCHER;
        }

        /**
         * Type values 1 and 2, matching MyProductBean.MyProduct.
         */
        public static final int TYPE_CALL_CHARGE = 1;
        public static final int TYPE_VOUCHER = 2;

        public String getTerms_conditions() {
            return terms_conditions;
        }

        public void setTerms_conditions(String terms_conditions) {
            this.terms_conditions = terms_conditions;
        }

        public String getFull_intro() {
            return full_intro;
        }

        public void setFull_intro(String full_intro) {
            this.full_intro = full_intro;
        }

        public String getShort_intro() {
            return short_intro;
        }

        public void setShort_intro(String short_intro) {
            this.short_intro = short_intro;
        }

        public int getProduct_category() {
            return product_category;
        }

        public int getProduct_type() {
            return product_type;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public void setProduct_category(int product_category) {
            this.product_category = product_category;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource_web() {
            return source_web;
        }

        public void setSource_web(String source_web) {
            this.source_web = source_web;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public int getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(int current_price) {
            this.current_price = current_price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        /**
         * True only when current is exactly 0. With total=100 and current=0 it returns true, with
         * current=1 it returns false, and a negative current also returns false.
         */
        public boolean hasUseUp() {
            return current == 0;
        }
    }
}
