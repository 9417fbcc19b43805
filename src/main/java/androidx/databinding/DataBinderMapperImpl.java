package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: it merges the app's own mapper (and, through its
 * collectDependencies, the library mappers) into one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only classes in androidx.databinding can construct it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.ixdaro.yixi.DataBinderMapperImpl());
    }
}
