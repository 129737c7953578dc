package androidx.databinding;

/**
 * The application's data binding mapper, which the data binding build step generates in the app:
 * DataBindingUtil loads this class by name and reaches every module's mapper through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welvarix.yahu.DataBinderMapperImpl());
  }
}
