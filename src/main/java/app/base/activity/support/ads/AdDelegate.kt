package app.base.activity.support.ads

/**
 * Marks the screen that hosts the app's own pages and their ads (the main screen).
 */
interface AdDelegate
