/*
 * Page response extended with an end-of-list flag and the month that was queried.
 */
package com.t3.lib.data.order;

import com.t3.lib.network.PageResponse;

public class OrderPageResponse<T> extends PageResponse{
    public boolean isEnd;
    public String queryMonth;
}
