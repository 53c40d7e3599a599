/*
 * Rebuilds a StreetViewPanoramaOptions from a Parcel by reading tagged entries in a loop until the
 * parcel position reaches an end offset. Each recognized case number fills one local, and any
 * other case is handed to y5.a_2.M. The collected values then go to the StreetViewPanoramaOptions
 * constructor, and newArray supplies typed arrays for the Parcelable.Creator contract.
 */
package streetview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;

public final class PanoramaOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = y5.a_2.N(parcel);
        // Entries that never appear in the parcel keep these defaults, null or 0, when they reach
        // the constructor.
        String str = null;
        byte field6 = 0;
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        LatLng latLng = null;
        StreetViewSource streetViewSource = null;
        Integer num = null;
        byte field7 = 0;
        byte field8 = 0;
        byte field9 = 0;
        byte field10 = 0;
        // Loops while the parcel position is below end; the entries may arrive in any order,
        // because each case only assigns its own local.
        while (parcel.dataPosition() < end) {
            int header = y5.a_2.D(parcel);
            // Cases 2 to 11 each fill one local: objects come through y5.a_2.o with the matching
            // CREATOR, case 3 uses p, case 5 uses G, and cases 6 to 10 use y.
            switch (y5.a_2.v(header)) {
                case 2:
                    streetViewPanoramaCamera = (StreetViewPanoramaCamera) y5.a_2.o(parcel, header, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    str = y5.a_2.p(parcel, header);
                    break;
                case 4:
                    latLng = (LatLng) y5.a_2.o(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    num = y5.a_2.G(parcel, header);
                    break;
                case 6:
                    field6 = y5.a_2.y(parcel, header);
                    break;
                case 7:
                    field7 = y5.a_2.y(parcel, header);
                    break;
                case 8:
                    field8 = y5.a_2.y(parcel, header);
                    break;
                case 9:
                    field9 = y5.a_2.y(parcel, header);
                    break;
                case 10:
                    field10 = y5.a_2.y(parcel, header);
                    break;
                case 11:
                    streetViewSource = (StreetViewSource) y5.a_2.o(parcel, header, StreetViewSource.CREATOR);
                    break;
                default:
                    y5.a_2.M(parcel, header);
                    break;
            }
        }
        y5.a_2.u(parcel, end);
        // The argument order is camera, str, latLng, num, then the five byte values in case order
        // 6 to 10, then the source from case 11.
        return new StreetViewPanoramaOptions(streetViewPanoramaCamera, str, latLng, num, field6, field7, field8, field9, field10, streetViewSource);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOptions[i];
    }
}
