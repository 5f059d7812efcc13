package androidx.databinding;

/**
 * The merged mapper that the data binding compiler generates for the app: DataBindingUtil looks it
 * up by this name and asks the app module's mapper, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.evdenia.mobileapp.DataBinderMapperImpl());
  }
}
