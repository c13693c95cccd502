package sdk.core.context;

import com.razerdp.annotations.modules.ServiceImpl;

import sdk.core.base.common.registry.target.AdDelegate;

/** The implementation of {@link AdDelegate} that com.wellevio.ServiceRegistry lists. */
@ServiceImpl
public class AppContextHolder implements AdDelegate {
}
