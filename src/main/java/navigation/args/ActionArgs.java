/*
 * Carries a name and a count through a Parcel in SafeParcel form, and CREATOR turns the parcel
 * back into an instance.
 */
package navigation.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ActionArgs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionArgs> CREATOR = new ActionArgsCreator();
    public final String name;
    public final int count;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The ids written here, 1 for name and 2 for count, are the ones ActionArgsCreator
        // branches on. Changing one breaks that mapping unless the reader changes with it.
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.name, false);
        SafeParcelWriter.writeInt(out, 2, this.count);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }

    public ActionArgs(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
