package app.service.config;

import com.didi.drouter.annotation.Service;

/**
 * The service of the component table's row 05 (beside the font-size picker's {@link FontSizeViewModel}), made
 * anew on each request like its pair {@link DefaultConfigService}. No caller asks for it by an interface or
 * calls a member of it, so it serves its own type and has no members.
 */
@Service(cache = 0, function = DefaultPickerService.class)
public final class DefaultPickerService {
}
