package app.launch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class f_2 implements Parcelable {
    public final IntentSender o;
    public final Intent p;
    public final int q;
    public final int r;

    public f_2(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.o = intentSender;
        this.p = fillInIntent;
        this.q = flagsMask;
        this.r = flagsValues;
    }

    /**
     * Fields are read in the same order writeToParcel writes them, so changing the order on one
     * side breaks the other.
     */
    public f_2(Parcel in) {
        this.o = in.readParcelable(IntentSender.class.getClassLoader());
        // A null fill-in intent survives, because writeParcelable records null and readParcelable
        // returns it.
        this.p = in.readParcelable(Intent.class.getClassLoader());
        this.q = in.readInt();
        this.r = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.o, flags);
        dest.writeParcelable(this.p, flags);
        // Mask and values are written after both parcelables, matching the read order.
        dest.writeInt(this.q);
        dest.writeInt(this.r);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            return new f_2(in);
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
