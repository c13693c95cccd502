package androidx.databinding;

/**
 * The app's merged binding mapper, which the data-binding build step generates: it adds the app's root mappers,
 * and through their dependencies every mapper of the app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.ui.binding.content.ContentDataBinderMapper());
        addMapper(new app.service.config.AppDataBinderMapper());
        addMapper(new app.main.binding.mapper.AppDataBinderMapper());
        addMapper(new app.routing.service.ClearerBinderMapper());
        addMapper(new app.binding.mapper4.SeekBarBinderMapper());
        addMapper(new app.actions.layout.screen.AppDataBinderMapper());
        addMapper(new albedor.databinding.AlbeDorDataBinderMapper());
        addMapper(new app.calendar.mapper.AppDataBinderMapper());
        addMapper(new app.binding5.AppDataBinderMapper());
        addMapper(new app.feature.player.main.AppDataBinderMapper());
        addMapper(new app.main.databinding.generated.LayoutBinderMapper());
        addMapper(new app.ui.storage.StorageBinderMapper());
        addMapper(new app.ui.main.AppDataBinderMapper());
        addMapper(new app.databinding5.AppDataBinderMapper());
        addMapper(new app.databinding.mapper.AppDataBinderMapper());
        addMapper(new app.ui.AppDataBinderMapper());
        addMapper(new app.databinding.binding.AppDataBinderMapper());
    }
}
