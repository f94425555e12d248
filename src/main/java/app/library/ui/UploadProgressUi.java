/*
 * Value object for one upload's progress: the file name, bytes sent, total bytes and a fraction.
 * Equality and hashing cover all four fields.
 */
package app.library.ui;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class UploadProgressUi {
    public final String fileName;
    public final float fraction;
    public final long sentBytes;
    public final long totalBytes;

    /**
     * The arguments come in the order name, sent, total, fraction. The fraction is stored as given
     * and is not derived from the byte counts.
     */
    public UploadProgressUi(String str, long j, long j2, float f) {
        this.fileName = str;
        this.sentBytes = j;
        this.totalBytes = j2;
        this.fraction = f;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadProgressUi)) {
            return false;
        }
        UploadProgressUi uploadProgressUi = (UploadProgressUi) obj;
        // fileName may be null and is compared null-safely; the byte counts must match exactly.
        if (!PlannerComposables.equalsNullSafe(this.fileName, uploadProgressUi.fileName) || this.sentBytes != uploadProgressUi.sentBytes || this.totalBytes != uploadProgressUi.totalBytes) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.fraction, uploadProgressUi.fraction) == 0;
    }

    public int hashCode() {
        String str = this.fileName;
        // A null fileName contributes 0 to the hash; the rest is combined through i.j_2.c with
        // factor 31.
        return Float.hashCode(this.fraction) + i.j_2.c(this.totalBytes, i.j_2.c(this.sentBytes, (str == null ? 0 : str.hashCode()) * 31, 31), 31);
    }

    public String toString() {
        return "UploadProgressUi(fileName=" + this.fileName + ", sentBytes=" + this.sentBytes + ", totalBytes=" + this.totalBytes + ", fraction=" + this.fraction + ")";
    }
}
