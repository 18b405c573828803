package com.amap.api.col.mp3decoder;

/**
 * A stretch of the route with one traffic status (0 unknown, 1 smooth, 2 slow, 3 jam, 4 heavy
 * jam): its first and last point index and its length in metres.
 */
public class RouteSegment {
    private final int startIndex;
    private final int endIndex;
    private final int length;
    private final int status;

    public RouteSegment(int startIndex, int endIndex, int length, int status) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.length = length;
        this.status = status;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getLength() {
        return length;
    }

    public int getStatus() {
        return status;
    }
}
