package app.ads.config3;

/** An item of a config section ({@link SectionData#getItems()}); no code of the app reads its fields. */
public final class TaskItem {
}
