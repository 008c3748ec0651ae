package navigation.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionArgsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.validateObjectHeader(parcel);
        int first_int = 0;
        String first_string = null;
        while (parcel.dataPosition() < r) {
            int s = parcel.readInt();
            char smallChar = (char) s;
            if (smallChar != '\u0001') {
                if (smallChar != '\u0002') {
                    SafeParcelReader.skipUnknownField(parcel, s);
                } else {
                    first_int = SafeParcelReader.readInt(parcel, s);
                }
            } else {
                first_string = SafeParcelReader.createString(parcel, s);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, r);
        return new ActionArgs(first_string, first_int);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActionArgs[size];
    }
}
