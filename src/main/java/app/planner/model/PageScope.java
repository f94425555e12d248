/*
 * Pair of page bounds pageFrom and pageTo with value equality, stored as given with no range
 * check.
 */
package app.planner.model;

public final class PageScope {
    public final int pageFrom;
    public final int pageTo;

    public PageScope(int pageFrom, int pageTo) {
        this.pageFrom = pageFrom;
        this.pageTo = pageTo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the instanceof test, a PageScope never equals a PageRange with the same two
        // numbers, although both hash alike; for example, 1 and 10 give 1 * 31 + 10 = 41.
        if (!(o instanceof PageScope)) {
            return false;
        }
        PageScope pageScope = (PageScope) o;
        return this.pageFrom == pageScope.pageFrom && this.pageTo == pageScope.pageTo;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pageTo) + (Integer.hashCode(this.pageFrom) * 31);
    }

    @Override
    public final String toString() {
        return "PageScope(pageFrom=" + this.pageFrom + ", pageTo=" + this.pageTo + ")";
    }
}
