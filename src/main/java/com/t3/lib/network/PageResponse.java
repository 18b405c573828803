package com.t3.lib.network;

import java.util.List;

/**
 * One page of a list from the server: its rows and whether more pages follow.
 */
public class PageResponse<T> {
    public List<T> list;
    public boolean hasMore;
}
