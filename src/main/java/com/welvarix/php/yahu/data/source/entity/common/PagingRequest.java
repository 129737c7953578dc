package com.welvarix.php.yahu.data.source.entity.common;

/**
 * A page of a list: skip is the page index and limit the page size. With the one-argument
 * constructor only the page index is sent, and the server uses its own page size.
 */
public class PagingRequest {
    private final int skip;
    private final Integer limit;

    public PagingRequest(int skip, Integer limit) {
        this.skip = skip;
        this.limit = limit;
    }

    public PagingRequest(int skip) {
        this(skip, null);
    }
}
