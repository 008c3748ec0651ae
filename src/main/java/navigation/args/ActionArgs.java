package navigation.args;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class ActionArgs extends ParcelableBase {
    public static final Parcelable.Creator<ActionArgs> CREATOR = new ActionArgsCreator();
    public final String name;
    public final int count;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field numbers 1 and 2 must match the ids ActionArgsCreator switches on, where field 2 is
        // read back as an int.
        int j = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 1, this.name, false);
        int count_ = this.count;
        // header of field 2 holding a 4-byte int
        out.writeInt(262146);
        out.writeInt(count_);
        ParcelWriter.finishHeader(out, j);
    }

    public ActionArgs(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
