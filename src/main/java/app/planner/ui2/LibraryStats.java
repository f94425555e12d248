/*
 * Immutable snapshot of library counts: total documents, ready documents and stored bytes. It has
 * value equality over all three fields and a matching hash and text form.
 */
package app.planner.ui2;

public final class LibraryStats {
    public final int total;
    public final int ready;
    public final long storageBytes;

    public LibraryStats(final int total, final int ready, final long storageBytes) {
        this.total = total;
        this.ready = ready;
        this.storageBytes = storageBytes;
    }

    /** The number of documents, as the profile's tile reads it. */
    public final int getDocuments() {
        return total;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LibraryStats)) return false;
        final LibraryStats that = (LibraryStats) other;
        // All three fields are compared as primitives; storageBytes is a long, so all 64 bits
        // count.
        if (this.total != that.total) return false;
        if (this.ready != that.ready) return false;
        if (this.storageBytes != that.storageBytes) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field. For total 2, ready
        // 1 and storageBytes 5 this gives (2*31+1)*31+5 = 1958.
        int result = Integer.hashCode(this.total) * 31;
        result = (Integer.hashCode(this.ready) + result) * 31;
        return result + Long.hashCode(this.storageBytes);
    }

    @Override
    public final String toString() {
        return "LibraryStats(total=" + this.total + ", ready=" + this.ready + ", storageBytes=" + this.storageBytes + ")";
    }
}
