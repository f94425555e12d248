// Stand-in for androidx.activity.result.ActivityResult (minified): m = result code, n = data.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result code plus optional Intent; toString shows the raw code number, where the library prints
 * RESULT_OK or RESULT_CANCELED.
 */
public final class b_2 implements Parcelable {
    public final int m;
    public final Intent n;

    public b_2(int resultCode, Intent data) {
        this.m = resultCode;
        this.n = data;
    }

    public int getResultCode() {
        return m;
    }

    public Intent getData() {
        return n;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(m);
        dest.writeInt(n == null ? 0 : 1);
        if (n != null) n.writeToParcel(dest, flags);
    }

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            int code = in.readInt();
            Intent data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
            return new b_2(code, data);
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + m + ", data=" + n + "}";
    }
}
