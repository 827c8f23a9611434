/*
 * Carries an activity result code and an optional data Intent through a Parcel. writeToParcel and
 * the Parcel constructor share one layout: the code, then a 0/1 presence flag, then the Intent
 * only when the flag is 1. A change to one side needs the same change on the other.
 */
package app.launch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a result code and an optional data intent.
 */
@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {

    /**
     * Result code.
     */
    public final int resultCode;
    /**
     * Result data.
     */
    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // The flag read here decides whether an Intent follows; a 0 leaves data null and reads
        // nothing more.
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public String toString() {
        final String resultStr;
        // The two named constants print by name; any other code prints as its plain number.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                resultStr = "RESULT_OK";
                break;
            }
            case Activity.RESULT_CANCELED: {
                resultStr = "RESULT_CANCELED";
                break;
            }
            default: {
                resultStr = String.valueOf(resultCode);
            }
        }

        return "ActivityResult{"
                + "resultCode=" + resultStr
                + ", data=" + data
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The flag is written even when data is null so the reader knows not to parse an Intent.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel source) {
            return new ActivityResult(source);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };

}
