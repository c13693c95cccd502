package com.y.drawables

/** A launcher-icon alias, named by its class in the module registrar's alias table. */
class AotIconProvider
