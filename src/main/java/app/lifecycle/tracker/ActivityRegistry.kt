package app.lifecycle.tracker

/**
 * Marks the activities the session counts apart: each one's creation is reported.
 */
interface ActivityRegistry
