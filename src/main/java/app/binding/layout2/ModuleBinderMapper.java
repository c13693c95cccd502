/*
 * A final mapper that adds nothing to ModuleDataBinderMapper.
 */
package app.binding.layout2;

import app.base.ui.modules.core.ModuleDataBinderMapper;

public final class ModuleBinderMapper extends ModuleDataBinderMapper {
}
