/*
 * A data-binding mapper for a module that registers no binding layouts of its own. getLayoutId
 * always answers 0, and both getDataBinder overloads always return null. Binding lookups are
 * served by the three mappers that collectDependencies returns, which the data-binding library
 * consults in turn.
 */
package de.zalnolor.repository;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Maps layout ids to tag requirements. It is created empty, so get returns the default 0 for
   * every id.
   */
  public static final android.util.SparseIntArray viewTagIds;

  static {
    viewTagIds = new android.util.SparseIntArray(0);
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity 3 matches the three dependency mappers added below.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> mappers = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(3);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.bravara.capa.DataBinderMapperImpl());
    mappers.add(new de.zalnolor.repository_contract.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // A positive entry marks a layout whose root view needs a tag. While the map stays empty, this
    // check never fires.
    if (viewTagIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // A null or empty view array yields null before views[0] is read, which avoids an
    // out-of-bounds access.
    if (views == null || views.length == 0) {
      return null;
    }
    if (viewTagIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new java.lang.RuntimeException("view must have a tag");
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
