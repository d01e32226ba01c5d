package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. It starts from the app's own mapper; addMapper
 * then follows collectDependencies, so the modules' mappers (ad, video, jetpackmvvm, BRVAH and the
 * base adapters) are reached through it and each is added once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.daldavex.norvano.DataBinderMapperImpl());
  }
}
