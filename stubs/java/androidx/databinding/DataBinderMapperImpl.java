// Stands in for the app's androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates for the app and DataBindingUtil loads.
package androidx.databinding;

/**
 * Merges the app's mapper, as the generated one does; each mapper named here is loaded when a
 * layout is first not found, and one not in the build is skipped, so the module mappers already
 * built serve their bindings before the app's own mapper comes in.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.sysarix.kuasheng.DataBinderMapperImpl");
    addMapper("com.sysarix.kuangsheng.biz.medal.DataBinderMapperImpl");
    addMapper("com.sysarix.kuansheng.biz_profile.DataBinderMapperImpl");
  }
}
