package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads by this name; the data binding compiler would generate it.
 * It hands on to the app's mapper chain (the app mapper, then the optimize.sdk.analytics mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralbevio.iemoji.iphonekeyboard.DataBinderMapperImpl());
    }
}
