/*
 * Rebuilds ActionArgs from a Parcel by reading field headers until the end offset that
 * validateObjectHeader returns, then checking that the read stopped at that offset.
 */
package navigation.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionArgsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand for any field the parcel lacks, so a parcel without field 2 yields
        // count 0, and one without field 1 yields a null name.
        int count = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped using the length in their header, so extra fields do
                    // not throw off the loop.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    count = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                name = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActionArgs(name, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActionArgs[size];
    }
}
