package app.ui.binding.secondary;

/** Marks an activity whose content is a data binding of the secondary pages (com.app.message.MessageActivity). */
public interface BindingMarker {
}
