package ads.identifier.provider;

/** The client made when the app may not read the advertising id: there is no id, and tracking is limited. */
public class ActivityEvents implements IdClientHandle {

    @Override
    public String getId() {
        return null;
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        return true;
    }

    @Override
    public void close() {
    }
}
