package app.binding.layout2;

import app.binding.model.mapper.ModelBinderMapper;

public final class ModuleBinderMapper extends ModelBinderMapper {
}
