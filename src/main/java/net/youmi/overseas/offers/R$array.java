/*
 * Integer ids for the point-record and task category array resources.
 */
package net.youmi.overseas.offers;

public final class R$array {
    public static final int point_record_category_array = 0x7f030005;
    public static final int task_category_array = 0x7f030007;

    private R$array() {
    }
}
