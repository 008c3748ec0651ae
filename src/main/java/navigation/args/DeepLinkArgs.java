package navigation.args;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class DeepLinkArgs extends ParcelableBase {
    public static final Parcelable.Creator<DeepLinkArgs> CREATOR = new DeepLinkArgsCreator();
    public final String firstString;
    public final String secondString;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field numbers 1 and 2 must match the ids DeepLinkArgsCreator switches on. The value from
        // beginHeader is handed to finishHeader to close the block.
        int i = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 1, this.firstString, false);
        ParcelWriter.writeString(out, 2, this.secondString, false);
        ParcelWriter.finishHeader(out, i);
    }

    public DeepLinkArgs(String firstString, String secondString) {
        this.firstString = firstString;
        this.secondString = secondString;
    }
}
