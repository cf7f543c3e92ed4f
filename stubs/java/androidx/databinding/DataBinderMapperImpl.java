// Stands in for the app's androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates for the app and DataBindingUtil loads.
package androidx.databinding;

/**
 * Merges the app's mapper, as the generated one does (each mapper brings the mappers it depends
 * on); until the app's own mapper is in the build, the module mappers in the build stand in for it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    for (String name : new String[] {
        "com.sysarix.kuasheng.DataBinderMapperImpl",
        "com.sysarix.kuangsheng.biz.medal.DataBinderMapperImpl",
        "com.sysarix.kuansheng.biz_profile.DataBinderMapperImpl"}) {
      try {
        addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException notInTheBuild) {
        // not built yet
      }
    }
  }
}
