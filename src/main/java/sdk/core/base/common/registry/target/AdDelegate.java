package sdk.core.base.common.registry.target;

/** The service that com.wellevio.ServiceRegistry lists; no caller uses a member of it. */
public interface AdDelegate {
}
