/*
 * Declares a single refresh() hook, which OrdersAdapter calls once the server accepts a taken
 * order.
 */
package com.obrovel.shifuduan.activity_repair.callback;

public interface RefreshCallback {
    void refresh();
}
