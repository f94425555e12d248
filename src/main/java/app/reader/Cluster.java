/*
 * Holds a mutable start, count and sum, with equality, hashing and toString over all three fields.
 */
package app.reader;

public final class Cluster {
  public float start;
  public int count;
  public float sumWanted;

  /**
   * A new cluster always begins with count 1 and with sumWanted taken from the argument.
   */
  public Cluster(float start, float sumWanted) {
    this.start = start;
    this.count = 1;
    this.sumWanted = sumWanted;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Cluster)) return false;
    Cluster that = (Cluster) other;
    // Compare float bits so NaN equals NaN and +0.0 doesn't equal -0.0, matching Kotlin float equality
    if (Float.compare(this.start, that.start) != 0) return false;
    if (this.count != that.count) return false;
    if (Float.compare(this.sumWanted, that.sumWanted) != 0) return false;
    return true;
  }

  /**
   * Float.hashCode agrees with the Float.compare test in equals, so two NaN starts hash alike.
   */
  @Override public final int hashCode() {
    int result = Float.hashCode(start);
    result = 31 * result + Integer.hashCode(count);
    result = 31 * result + Float.hashCode(sumWanted);
    return result;
  }

  @Override public final String toString() {
    return "Cluster(start=" + start
        + ", count=" + count
        + ", sumWanted=" + sumWanted
        + ")";
  }
}
