/*
 * Content part recording a character count before and after a compaction step, compared and hashed
 * on both ints.
 */
package app.planner.model;

public final class Compaction extends ContentPart {
    public final int beforeChars;
    public final int afterChars;

    public Compaction(int beforeChars, int afterChars) {
        this.beforeChars = beforeChars;
        this.afterChars = afterChars;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Compaction)) {
            return false;
        }
        Compaction compaction = (Compaction) o;
        return this.beforeChars == compaction.beforeChars && this.afterChars == compaction.afterChars;
    }

    @Override
    public final int hashCode() {
        // beforeChars weighs 31 times as much as afterChars; for Compaction(100, 40) the hash is
        // 100 * 31 + 40 = 3140.
        return Integer.hashCode(this.afterChars) + (Integer.hashCode(this.beforeChars) * 31);
    }

    @Override
    public final String toString() {
        return "Compaction(beforeChars=" + this.beforeChars + ", afterChars=" + this.afterChars + ")";
    }
}
