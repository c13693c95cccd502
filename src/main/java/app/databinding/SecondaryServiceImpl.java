package app.databinding;

import com.didi.drouter.annotation.Service;

import app.base.common.startup.service.SessionService;

/**
 * The start-up's session service ({@link SessionService}, which the session helper asks the service locator
 * for and nothing else implements), made by the component table's row 31. The interface has no members.
 */
@Service(cache = 0, function = SessionService.class)
public final class SecondaryServiceImpl implements SessionService {
}
