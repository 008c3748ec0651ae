package navigation.args;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeepLinkArgsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.validateObjectHeader(parcel);
        String first_string = null;
        String second_string = null;
        while (parcel.dataPosition() < r) {
            int s = parcel.readInt();
            char smallChar = (char) s;
            if (smallChar != '\u0001') {
                if (smallChar != '\u0002') {
                    SafeParcelReader.skipUnknownField(parcel, s);
                } else {
                    second_string = SafeParcelReader.createString(parcel, s);
                }
            } else {
                first_string = SafeParcelReader.createString(parcel, s);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, r);
        return new DeepLinkArgs(first_string, second_string);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeepLinkArgs[size];
    }
}
