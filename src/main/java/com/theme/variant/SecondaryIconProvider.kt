package com.theme.variant

/** A launcher-icon alias, named by its class in the module registrar's alias table. */
class SecondaryIconProvider
