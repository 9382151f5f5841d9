/*
 * Data binding mapper for a module with no bound layouts. Each getDataBinder overload looks up
 * layoutIds and returns null on every path, throwing only when a mapped layout's view has no tag.
 * Since layoutIds starts empty, the lookup yields 0 and the tag is never checked. getLayoutId
 * returns 0 for any tag, and collectDependencies hands back the base adapters mapper.
 */
package de.zalnolor.repository_contract;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Built with capacity 0 and given no entries in this class, so get returns the SparseIntArray
     * default of 0 for any key.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindings, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only a positive local id makes the view's tag mandatory; an unmapped layout gives 0 and
        // falls through to null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindings, View[] views, int layoutId) {
        // Returns early so views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No layout is registered in this module.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the "_all" id exists without any layout variables.
        return localId == 0 ? "_all" : null;
    }
}
