package app.events

/**
 * Marks the activity that opens the app: the first time it resumes, the app's sync starts.
 */
interface ResourceIds
