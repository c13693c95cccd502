package com.launcher.primary

/** A launcher-icon alias, named by its class in the module registrar's alias table. */
class PrimaryIconProvider
