package galrerio.cloud.app;

import android.util.SparseIntArray;

import j.j.a;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a {

    static {
        new SparseIntArray(0);
    }

    /**
     * Builds a new one-element list on each call; the baseAdapters mapper is the only entry.
     */
    @Override
    public List<a> a() {
        ArrayList<a> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
