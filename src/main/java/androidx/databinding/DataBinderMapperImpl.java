package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name; it hands layouts to the app's
 * com.telnorio.churchplus.DataBinderMapperImpl and the libraries it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's own mapper, so the app's layouts can be bound through this merged one.
    addMapper(new com.telnorio.churchplus.DataBinderMapperImpl());
  }
}
