package androidx.databinding;

/** The mapper DataBindingUtil creates, as the data-binding compiler writes it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.videoplayer.DataBinderMapperImpl());
  }
}
