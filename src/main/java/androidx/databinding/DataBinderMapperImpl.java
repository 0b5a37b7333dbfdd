package androidx.databinding;

/**
 * Generated for each app by the data-binding compiler, which is not run here: DataBindingUtil
 * creates it and looks every layout up through the app module's mapper, which brings in the
 * feature modules' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new br.com.rz2.checklistfacil.DataBinderMapperImpl());
  }
}
