package app.gallery.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedState extends View.BaseSavedState {
    public int mode;
    public Object[] extras;
    public int pageCount;
    public int visibleCount;
    public int selectedIndex;
    public int scrollPosition;
    public String label;


    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other misreads every later field.
     */
    public SavedState(Parcel parcel) {
        super(parcel);
        scrollPosition = parcel.readInt();
        pageCount = parcel.readInt();
        selectedIndex = parcel.readInt();
        visibleCount = parcel.readInt();
        label = parcel.readString();
        mode = parcel.readInt();
        extras = parcel.readArray(SavedState.class.getClassLoader());
    }

    /**
     * Wraps the superclass state when saving; the fields keep their defaults until assigned.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(scrollPosition);
        dest.writeInt(pageCount);
        dest.writeInt(selectedIndex);
        dest.writeInt(visibleCount);
        dest.writeString(label);
        dest.writeInt(mode);
        dest.writeArray(extras);
    }

    /**
     * The platform uses this to rebuild instances from a parcel.
     */
    public static final Creator CREATOR = new Creator() {
        public Object[] newArray(int i) {
            return new SavedState[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return new SavedState(parcel);
        }
    };
}
