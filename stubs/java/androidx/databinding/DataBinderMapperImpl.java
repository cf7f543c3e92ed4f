// Stands in for the app's androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates for the app and DataBindingUtil loads.
package androidx.databinding;

/**
 * Merges the app's mapper, as the generated one does (each mapper brings the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sysarix.kuasheng.DataBinderMapperImpl());
  }
}
