/*
 * Holds a fixed table of countries, each with a dialling code, a mobile number pattern and a digit
 * count, and turns it into CountryInfo objects. It also checks a mobile number against the
 * patterns of every country whose code starts the given code. getCountries builds a new list on
 * each call, and isValidNumber calls it and compiles each candidate pattern on every check.
 */
package com.me.module.other.login.sms;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CountryCodes {

    /**
     * Plain holder that getCountries fills through the setters; digits can be set, but no getter
     * is given here.
     */
    public static class CountryInfo {

        private String name;
        private String code;
        private String regex;
        private int digits;


        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getRegex() {
            return regex;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name){
            this.name = name ;
        }

        public void setRegex(String regex) {
            this.regex = regex;
        }

        public void setDigits(int digits) {
            this.digits = digits;
        }

    }

    /**
     * Each row is name, code, regex and digit count, in that order. The count goes through
     * Integer.parseInt, so a non-numeric entry would throw NumberFormatException while the list is
     * built. The list keeps table order, which is alphabetical by name.
     */
    public static List<CountryInfo> getCountries() {
        List<CountryInfo> countries = new ArrayList<>();

        // name, dialling code, mobile number pattern, digit count
        String codesAndRegex[][] = {
                {"Australia", "+61", "^(4[0-9]{2}[0-9]{6,7})$", "9"},
                {"Austria", "+43", "^(6[0-9]{8,9})$", "9"},
                {"Belgium", "+32", "^(4[0-9]{8,9})$", "9"},
                {"China", "+86", "^(1[0-9]{2}[0-9]{8})$", "11"},
                {"Finland", "+358", "^(4[0-9]{8})$", "9"},
                {"France", "+33", "^([6|7][0-9]{8,9})$", "9"},
                {"Germany", "+49", "^(1[0-9]{2}[0-9]{7,9})$", "10"},
                {"Greece", "+30", "^(69[0-9]{8})$", "10"},
                {"Hong Kong", "+852", "^(6[0-9]{7})$", "8"},
                {"Indonesia", "+62", "^((8[0-9]{8,14})|(8[0]{10}[0-9]{4}))$", "9"},
                {"Ireland", "+353", "^(8[0-9]{7,8})$", "8"},
                {"Italy", "+39", "^(3[0-9]{2}[0-9]{6,8})$", "9"},
                {"Japan", "+81", "^(90[0-9]{7,8})$", "9"},
                {"Macau", "+853", "^(6[1-8]{1}[0-9]{5,6})$", "7"},
                {"Malaysia", "+60", "^(1[1|2|3|4|5][0-9]{6,8})$", "8"},
                {"Netherlands", "+31", "^(6[0-9]{7,8})$", "8"},
                {"New Zealand", "+64", "^(2[0-9]{1}[0-9]{6,8})$", "8"},
                {"Philippines", "+63", "^([8|9][0-9]{9})$", "10"},
                {"Portugal", "+351", "^(9[0-9]{7,8})$", "8"},
                {"Singapore", "+65", "^([8|9][0-9]{7})$", "8"},
                {"Spain", "+34", "^((6[0-9]{8})|7[1-9]{1}[0-9]{7})$", "9"},
                {"Taiwan", "+886", "^(9[0-9]{7})$", "8"},
                {"Thailand", "+66", "^([8|9|6][0-9]{7,8})$", "8"},
                {"United Kingdom", "+44", "^(7[0-9]{1}[0-9]{8,9})$", "10"},
                {"Vietnam", "+84", "^([8|9][0-9]{2}[0-9]{6,7})$", "9"}
        };
        for (String[] country : codesAndRegex) {
            CountryInfo info = new CountryInfo();
            info.setName(country[0]);
            info.setCode(country[1]);
            info.setRegex(country[2]);
            info.setDigits(Integer.parseInt(country[3]));
            countries.add(info);
        }

        return countries;
    }

    public static boolean isValidNumber(String code, String mobile){
        for (CountryInfo info: getCountries()){
            // Every entry whose code is a prefix of the given code is tried. A failed pattern
            // moves the loop on to later rows, and false comes back only after all rows have
            // failed.
            if (code.startsWith(info.getCode(), 0)){
                Pattern pattern = Pattern.compile(info.getRegex());
                Matcher matcher = pattern.matcher(mobile);
                // The patterns carry ^ and $, so find succeeds only when the whole number matches.
                // For "+65" and "91234567", the Singapore pattern needs an 8 or 9 followed by
                // seven digits, so the result is true; "9123456" gives false.
                if (matcher.find()){
                    return true;
                }
            }
        }

        return false;
    }
}
