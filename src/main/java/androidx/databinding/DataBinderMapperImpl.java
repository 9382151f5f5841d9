package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads: it finds the bindings of the app's layouts through
 * de.zalnolor.incontrol.DataBinderMapperImpl, which brings in its module mappers in turn. The app
 * mapper is named by package, so it is loaded on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("de.zalnolor.incontrol");
  }
}
