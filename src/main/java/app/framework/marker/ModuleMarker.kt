package app.framework.marker

/** Marks a start-up module of a feature (the launcher-icon switching's [com.app.modules.ModuleRegistrar]). */
interface ModuleMarker
