/*
 * Pair of page numbers from and to, stored without any check that from is at most to.
 */
package app.planner.model;

public final class PageRange {
    public final int from;
    public final int to;

    public PageRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageRange)) {
            return false;
        }
        PageRange pageRange = (PageRange) o;
        return this.from == pageRange.from && this.to == pageRange.to;
    }

    @Override
    public final int hashCode() {
        // For PageRange(3, 7) the hash is 3 * 31 + 7 = 100; swapping the ends gives 7 * 31 + 3 =
        // 220, so order matters.
        return Integer.hashCode(this.to) + (Integer.hashCode(this.from) * 31);
    }

    @Override
    public final String toString() {
        return "PageRange(from=" + this.from + ", to=" + this.to + ")";
    }
}
