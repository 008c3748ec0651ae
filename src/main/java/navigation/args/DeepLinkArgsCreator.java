/*
 * Rebuilds DeepLinkArgs from a Parcel. Field 1 is read into firstString and field 2 into
 * secondString until the header's end offset is reached, and any other id is skipped.
 */
package navigation.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeepLinkArgsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both strings stay null if their fields are missing. If an id appears twice, the later
        // read overwrites the earlier one.
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    secondString = SafeParcelReader.createString(parcel, header);
                }
            } else {
                firstString = SafeParcelReader.createString(parcel, header);
            }
        }
        // Confirms that the loop stopped exactly on the block's end offset before the object is
        // built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeepLinkArgs(firstString, secondString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeepLinkArgs[size];
    }
}
