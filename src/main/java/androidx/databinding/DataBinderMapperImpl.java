package androidx.databinding;

/**
 * The mapper the data binding compiler generates for an app: DataBindingUtil loads it by this
 * name. It merges the app's own mapper, which brings in the mappers of the modules it lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mirator.skychanger.DataBinderMapperImpl());
    }
}
