/*
 * Holds an activity's result code and optional Intent, prints the code by name, and writes both to
 * a Parcel in the same order that the Parcel constructor reads them back.
 */
package activityresult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;


/** 接收Activity结果的回调实体 */
@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        // Only the two standard codes get names; any other value prints as its number, so code 5
        // with no data gives "ActivityResult{resultCode=5, data=null}".
        switch(this.resultCode) {
            case Activity.RESULT_CANCELED:
                builder.append("RESULT_CANCELED");
                break;
            case Activity.RESULT_OK:
                builder.append("RESULT_OK");
                break;
            default:
                builder.append(this.resultCode);
        }

        builder.append(", data=");
        builder.append(this.data);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        // A 0/1 marker comes before the Intent so that a null data can be encoded; the reader must
        // take the code, then the marker, then the Intent, in this order.
        dest.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(dest, flags);
        }

    }

    public ActivityResult(Parcel in) {
        this.resultCode = in.readInt();
        this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    /**
     * Lets a Parcel or Bundle rebuild instances, as the registry does when it reads parked results
     * back.
     */
    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        public ActivityResult createFromParcel(Parcel in) {
            return new ActivityResult(in);
        }

        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
}
