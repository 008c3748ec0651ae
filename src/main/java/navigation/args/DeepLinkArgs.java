package navigation.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DeepLinkArgs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeepLinkArgs> CREATOR = new DeepLinkArgsCreator();
    public final String firstString;
    public final String secondString;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field numbers 1 and 2 must match the ids DeepLinkArgsCreator switches on. The value from
        // beginObjectHeader is handed to finishObjectHeader to close the block.
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.firstString, false);
        SafeParcelWriter.writeString(out, 2, this.secondString, false);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }

    public DeepLinkArgs(String firstString, String secondString) {
        this.firstString = firstString;
        this.secondString = secondString;
    }
}
