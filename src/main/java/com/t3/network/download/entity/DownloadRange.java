/*
 * Immutable start and end offset pair with value equality: two ranges are equal exactly when both
 * bounds match, and the hash is built from the same two fields.
 */
package com.t3.network.download.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadRange {

    public final long start;

    public final long end;

    /**
     * Empty range with both bounds 0.
     */
    public DownloadRange() {
        this(0, 0);
    }

    public DownloadRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Bit 1 of flags replaces start with 0, bit 2 replaces end with 0, other bits are ignored; for
     * example (5, 9, 2) yields start 5, end 0, and flags 3 yields (0, 0).
     */
    public DownloadRange(long start, long end, int flags) {
        this(
                (flags & 1) != 0 ? 0 : start,
                (flags & 2) != 0 ? 0 : end
        );
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Same reference is equal; otherwise only a DownloadRange with the same start and end is
        // equal, and null fails the instanceof test.
        if (this != obj) {
            if (obj instanceof DownloadRange) {
                DownloadRange other = (DownloadRange) obj;
                if (this.start == other.start && this.end == other.end) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, then combined as 31 *
        // h(start) + h(end); start 1, end 2 gives 33.
        long value = this.start;
        int result = (int) (value ^ value >>> 32);
        value = this.end;
        result = result * 31 + (int) (value ^ value >>> 32);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "DownloadRange(start=" + this.start + ", end=" + this.end + ")";
    }

}
