package app.gallery.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Field order in writeToParcel and createFromParcel must match.
 */
public class BrushSettings implements Parcelable {
    public int strokeStyle;
    public float width;
    public boolean antialias;
    public float opacity;
    public boolean shadowEnabled;
    public float radius;
    public float offsetX;
    public float offsetY;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(strokeStyle);
        dest.writeFloat(width);
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(antialias ? 1 : 0);
        dest.writeFloat(opacity);
        dest.writeInt(shadowEnabled ? 1 : 0);
        dest.writeFloat(radius);
        dest.writeFloat(offsetX);
        dest.writeFloat(offsetY);
    }

    public static final Creator CREATOR = new Creator() {
        public Object[] newArray(int i) {
            return new BrushSettings[i];
        }

        // Reads the same types in the same order as writeToParcel. Any int other than 1 reads back
        // as false.
        public Object createFromParcel(Parcel source) {
            BrushSettings settings = new BrushSettings();
            settings.strokeStyle = source.readInt();
            settings.width = source.readFloat();
            settings.antialias = source.readInt() == 1;
            settings.opacity = source.readFloat();
            settings.shadowEnabled = source.readInt() == 1;
            settings.radius = source.readFloat();
            settings.offsetX = source.readFloat();
            settings.offsetY = source.readFloat();
            return settings;
        }
    };
}
